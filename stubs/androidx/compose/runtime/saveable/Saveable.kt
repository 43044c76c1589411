// Stand-in for androidx.compose.runtime.saveable (source form): rememberSaveable keeps values like
// remember (the host never recreates the activity here); savers are kept for their callers.
@file:JvmName("SaveableSource")

package androidx.compose.runtime.saveable

import androidx.compose.runtime.Composition

interface SaverScope

interface Saver<Original, Saveable : Any> {
    fun SaverScope.save(value: Original): Saveable?
    fun restore(value: Saveable): Original?
}

fun <T : Any> rememberSaveable(vararg inputs: Any?, key: String? = null, init: () -> T): T =
    Composition.current.remembered(init.javaClass, inputs.toList(), init)
