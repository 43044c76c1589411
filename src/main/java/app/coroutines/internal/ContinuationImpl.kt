/*
 * Continuation base that stores a context and caches the continuation from the context's
 * ContinuationInterceptor, creating it once and handing it back to the interceptor on release.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.CompletedContinuation

public abstract class ContinuationImpl(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuationImpl(completion) {
    public constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    /**
     * Throws NullPointerException when neither the constructor nor the completion supplied a
     * context.
     */
    override val context: CoroutineContext
        get() = _context!!

    @kotlin.jvm.Transient
    private var intercepted: Continuation<Any?>? = null

    public fun intercepted(): Continuation<Any?> {
        var result: Continuation<Any?>? = this.intercepted
        if (result == null) {
            val interceptor = context[ContinuationInterceptor.Key]
            if (interceptor != null) {
                result = interceptor.interceptContinuation(this)
            } else {
                result = this
            }
            intercepted = result
        }
        return result
    }

    override fun releaseIntercepted() {
        val intercepted: Continuation<Any?>? = this.intercepted
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor.Key]!!.releaseInterceptedContinuation(intercepted)
        }
        // Storing CompletedContinuation marks the cache as released, so intercepted() then returns
        // it instead of intercepting again.
        this.intercepted = CompletedContinuation
    }
}
