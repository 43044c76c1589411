// Stand-in for an obfuscated androidx.concurrent internal: what a deferred action completes, with its tag and futures.
package v;

public final class DeferredState {
    public Object tag;
    public FutureHandle future;
    public CancellationFuture cancellationFuture;
    public boolean attemptedSetting;

    /** Completes the future with value; once it took the value, the state lets go of tag and futures. */
    public boolean set(Object value) {
        attemptedSetting = true;
        boolean done = future != null && future.delegate.complete(value);
        if (done) clear();
        return done;
    }

    /** Completes the future with an error, as set does with a value. */
    public boolean setException(Throwable error) {
        attemptedSetting = true;
        boolean done = future != null && future.delegate.setException(error);
        if (done) clear();
        return done;
    }

    private void clear() {
        tag = null;
        future = null;
        cancellationFuture = null;
    }
}
