/*
 * Lambda continuation base that reports an arity of 2. Without a completion, toString renders the
 * lambda through Reflection; otherwise it defers to the superclass.
 */
package app.coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Reflection

public abstract class TwoArgLambda(completion: Continuation<kotlin.Any?>?) :
    ContinuationImpl(completion), kotlin.jvm.internal.FunctionBase<kotlin.Any?> {

    override val arity: Int = 2

    override fun toString(): String {
        if (completion == null) {
            return Reflection.renderLambdaToString(this)
        } else {
            return super.toString()
        }
    }
}
