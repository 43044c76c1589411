// Stand-in for an obfuscated androidx.concurrent internal: a future that is completed from outside.
package v;

import java.util.concurrent.CompletableFuture;

public final class CancellationFuture extends CompletableFuture<Object> {
    public boolean setException(Throwable t) {
        return completeExceptionally(t);
    }
}
