// Stand-in for an obfuscated androidx.concurrent internal: what a deferred action completes, with its tag and futures.
package v;

public final class DeferredState {
    public Object tag;
    public FutureHandle future;
    public CancellationFuture cancellationFuture;
}
