/*
 * Suspend lambda base built on ContinuationImpl with a per-instance arity. Without a completion,
 * toString renders the lambda through Reflection instead of the superclass format.
 */
package app.coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Reflection

public abstract class SuspendLambdaBase(override val arity: Int, completion: Continuation<kotlin.Any?>?) :
    ContinuationImpl(completion), kotlin.jvm.internal.FunctionBase<kotlin.Any?> {


    override fun toString(): String {
        if (completion == null) {
            return Reflection.renderLambdaToString(this)
        } else {
            return super.toString()
        }
    }
}
