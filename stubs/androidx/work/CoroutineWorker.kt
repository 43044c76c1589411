// Stand-in for androidx.work.CoroutineWorker (WorkManager, AAR only): a worker whose suspending doWork
// result completes its future, as runCoroutineWorker (src/.../BackgroundTaskContinuation.kt) drives it.
package androidx.work

import java.util.concurrent.CompletableFuture

abstract class CoroutineWorker {
    abstract suspend fun doWork(): Any?

    /** Details for running in the foreground; this stand-in runs no worker in the foreground. */
    open suspend fun getForegroundInfo(): Any? = null

    val future = SettableFuture()

    class SettableFuture : CompletableFuture<Any?>() {
        fun set(value: Any?) = complete(value)
        fun setException(error: Throwable) = completeExceptionally(error)
    }
}
