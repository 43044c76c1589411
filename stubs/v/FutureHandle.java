// Stand-in for an obfuscated androidx.concurrent internal: the future handed out for a deferred state.
package v;

public final class FutureHandle {
    public final DeferredState state;
    public final CancellationFuture delegate = new CancellationFuture();

    public FutureHandle(DeferredState state) {
        this.state = state;
    }
}
