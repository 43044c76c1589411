// Stand-in for androidx.work.CoroutineWorker (WorkManager, AAR only): a worker whose work is a suspend function.
package androidx.work

abstract class CoroutineWorker {
    abstract suspend fun doWork(): Any?

    /** Details for running in the foreground; this stand-in runs no worker in the foreground. */
    open suspend fun getForegroundInfo(): Any? = null
}
