// Stand-in for androidx.compose.animation.core: animation specs as plain values (no animation runs here).
package androidx.compose.animation.core

interface AnimationSpec<T>

class TweenSpec<T> : AnimationSpec<T>

fun <T> tween(durationMillis: Int = 300): TweenSpec<T> = TweenSpec()
