/*
 * Bundles two unrelated callbacks chosen by kind. Kinds 0, 1 and 2 behave the same way: each reads
 * the item at the given index from source and passes the index and item to IndexedItemMapper.
 * Every other kind takes a nullable throwable and forwards either that throwable or the completed
 * value of source to target.
 */
package app.birthday.ui

import java.util.concurrent.CancellationException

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
            val deferred = (target as v.h_2<Any?>)
            if (ex != null) {
                // Coroutine cancellation exceptions are this java type, so they take this branch.
                // It sets d, and only if h.cancel(true) succeeds on a non-null b are a, b and c
                // cleared.
                if (ex is CancellationException) {
                    deferred.d = true
                    val futState = deferred.b
                    if (futState != null && futState.h.cancel(true)) {
                        deferred.a = null
                        deferred.b = null
                        deferred.c = null
                    }
                } else {
                    deferred.b(ex)
                }
            } else {
                // getCompleted is reached only when no throwable arrived.
                val completed = (source as kotlinx.coroutines.v0_2<*>).getCompleted()
                deferred.a(completed)
            }
            // Returning Unit gives this branch a value, as the when expression needs one from
            // every branch.
            Unit
        }
    }
}
