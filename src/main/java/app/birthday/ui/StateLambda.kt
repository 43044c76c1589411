/*
 * Wraps one Compose MutableState as a one-argument function whose behaviour is chosen by caseId.
 * Most cases write the argument into the state, filtered or clamped. Case 3 instead reads the
 * state and returns an animation transition. Callers must pair each caseId with a state of the
 * matching value type.
 */
package app.birthday.ui

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

/**
 * The state is held untyped as MutableState<*>, so this one class serves Boolean, String, Int and
 * Float states.
 */
class StateLambda(private val state: MutableState<*>, private val caseId: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The argument casts throw ClassCastException when value does not have the type that the
        // case expects.
        when (caseId) {
            0 -> (state as MutableState<Boolean>).value = value as Boolean
            // Only digit characters are kept, so "12a3" is stored as "123". Input with no digits
            // stores an empty string.
            1 -> (state as MutableState<String>).value = (value as String).filter { it.isDigit() }
            2 -> (state as MutableState<String>).value = (value as String).filter { it.isDigit() }
            3 -> {
                // Transition depends on the sign of the stored direction: 0 fades, >0 / <0 slide in opposite ways
                return if ((state.value as Number).toInt() == 0) {
                    // Both halves of the transition last 300 ms, so the entering and leaving
                    // content finish together.
                    fadeIn(tween(300)) togetherWith fadeOut(tween(300))
                } else if ((state.value as Number).toInt() > 0) {
                    (slideInHorizontally(tween(300), SlideOffset(1)) + fadeIn(tween(300))) togetherWith
                        (slideOutHorizontally(tween(300), SlideOffset(2)) + fadeOut(tween(300)))
                } else {
                    (slideInHorizontally(tween(300), SlideOffset(3)) + fadeIn(tween(300))) togetherWith
                        (slideOutHorizontally(tween(300), SlideOffset(1)) + fadeOut(tween(300)))
                }
            }
            // Digits are kept first and the result is then cut to length, so "2024-05" becomes
            // "202405" and then "2024".
            4 -> (state as MutableState<String>).value = ((value as String).filter { it.isDigit() }).take(4)
            5 -> (state as MutableState<String>).value = ((value as String).filter { it.isDigit() }).take(2)
            6 -> (state as MutableState<String>).value = ((value as String).filter { it.isDigit() }).take(2)
            7 -> (state as MutableState<Int>).value = value as Int
            // The argument is ignored and the value is reset to zero.
            8 -> (state as MutableState<Float>).value = 0.0f
            9 -> (state as MutableState<String>).value = value as String
            // Text that is not a number leaves the stored value unchanged. Numbers are clamped to
            // 0..23, so "30" stores 23 and "-4" stores 0.
            10 -> (state as MutableState<Int>).value = (value as String).toIntOrNull()?.coerceIn(0, 23) ?: (state as MutableState<Int>).value
            // Same rule with the range 0..59, so "75" stores 59.
            11 -> (state as MutableState<Int>).value = (value as String).toIntOrNull()?.coerceIn(0, 59) ?: (state as MutableState<Int>).value
            12 -> (state as MutableState<Boolean>).value = value as Boolean
            13 -> (state as MutableState<String>).value = (value as String).filter { char -> char.isDigit() }
            14 -> (state as MutableState<String>).value = (value as String).filter { char -> char.isDigit() }
            15 -> (state as MutableState<String>).value = (value as String).filter { char -> char.isDigit() }
            16 -> (state as MutableState<Boolean>).value = value as Boolean
            17 -> (state as MutableState<String>).value = value as String
            else -> (state as MutableState<String>).value = value as String
        }
        // Every setter case returns Unit; only case 3 returns a value of its own.
        return Unit
    }
}

/**
 * A slide's start or end offset from the content's full width: kind 1 is one width to the right,
 * kinds 2 and 3 one width to the left.
 */
class SlideOffset(private val kind: Int) : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = if (kind == 1) fullWidth else -fullWidth
}
