// Stand-in for androidx.work.CoroutineWorker (WorkManager): a worker whose suspending doWork result
// completes its future, as runCoroutineWorker (src/.../BackgroundTaskContinuation.kt) drives it.
package androidx.work

import java.util.concurrent.CompletableFuture

abstract class CoroutineWorker {
    abstract suspend fun doWork(): Any?

    val future = SettableFuture()

    class SettableFuture : CompletableFuture<Any?>() {
        fun set(value: Any?) = complete(value)
        fun setException(error: Throwable) = completeExceptionally(error)
    }
}
