/*
 * Bundles two unrelated callbacks chosen by kind. Kinds 0, 1 and 2 behave the same way: each reads
 * the item at the given index from source and passes the index and item to IndexedItemMapper.
 * Every other kind takes a nullable throwable and forwards either that throwable or the completed
 * value of source to target.
 */
package app.birthday.ui

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import v.DeferredState
import java.util.concurrent.CancellationException

private typealias IndexedItemMapper = (Int, Any?) -> Any?

/**
 * Kinds 0-2 call [target] with an index and the matching item of the [source] list;
 * other kinds pass the completion of [source] on to the [target] completer.
 */
class CompletionLambda(
    val kind: Int,
    val target: Any,
    val source: Any,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(o1: Any?): Any? = when (kind) {

        0 -> {
            // An index outside the list makes the list lookup throw IndexOutOfBoundsException.
            val idx = (o1 as Number).toInt()
            val srcList = source as List<*>
            (target as IndexedItemMapper).invoke(idx, srcList[idx])
        }
        1 -> {
            val idx = (o1 as Number).toInt()
            (target as IndexedItemMapper).invoke(idx, (source as List<*>)[idx])
        }
        2 -> {
            val idx = (o1 as Number).toInt()
            (target as IndexedItemMapper).invoke(idx, (source as List<*>)[idx])
        }
        else -> {
            val ex = o1 as Throwable?
            val deferred = (target as DeferredState)
            if (ex != null) {
                // Coroutine cancellation exceptions are this java type, so they take this branch.
                // It sets attemptedSetting, and only if the future's delegate is cancelled are the
                // tag and both futures cleared.
                if (ex is CancellationException) {
                    deferred.attemptedSetting = true
                    val futState = deferred.future
                    if (futState != null && futState.delegate.cancel(true)) {
                        deferred.tag = null
                        deferred.future = null
                        deferred.cancellationFuture = null
                    }
                } else {
                    deferred.setException(ex)
                }
            } else {
                // getCompleted is reached only when no throwable arrived.
                val completed = (source as Deferred<*>).getCompleted()
                deferred.set(completed)
            }
            // Returning Unit gives this branch a value, as the when expression needs one from
            // every branch.
            Unit
        }
    }
}
