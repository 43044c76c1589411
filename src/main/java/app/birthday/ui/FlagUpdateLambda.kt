/*
 * Wraps two MutableState objects in a one-argument callback that stores the incoming value and
 * clears a flag. Kind decides whether the value is cast to Boolean or to String.
 */
package app.birthday.ui

import androidx.compose.runtime.MutableState

/**
 * 写入值并重置标记的回调：
 * kind=0 ：把布尔值写进 valueState，值为 true 时把 flagState 置为 false；
 * 其他 ：把字符串写进 valueState，并把 flagState 置为 false。
 * 值参数统一声明为 Any?，内部按 kind 转型。
 */
internal class FlagUpdateLambda(
    valueState: MutableState<*>,
    private val flagState: MutableState<Boolean>,
    private val kind: Int,
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    private val valueState = valueState as MutableState<Any?>

    override fun invoke(
        p1: Any?
    ): Any {
        when (this.kind) {
            0 -> {
                // A null or non-Boolean argument throws here, before either state is written.
                val bool = p1 as Boolean
                this.valueState.value = bool
                // With kind 0, passing false stores false and leaves flagState as it was. Passing
                // true stores true and sets flagState to false.
                if (bool) {
                    this.flagState.value = false
                }
            }

            else -> {
                val str = p1 as String
                this.valueState.value = str
                this.flagState.value = false
            }
        }
        return Unit
    }
}
