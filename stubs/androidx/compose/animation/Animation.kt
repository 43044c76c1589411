// Stand-in for androidx.compose.animation: transitions are plain values; AnimatedContent shows the target
// state's content and AnimatedVisibility its content while visible (no animation runs under this host).
@file:JvmName("AnimationSource")

package androidx.compose.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composition
import androidx.compose.ui.Modifier

class EnterTransition internal constructor(val parts: List<String>) {
    operator fun plus(enter: EnterTransition) = EnterTransition(parts + enter.parts)
}

class ExitTransition internal constructor(val parts: List<String>) {
    operator fun plus(exit: ExitTransition) = ExitTransition(parts + exit.parts)
}

class ContentTransform(targetContentEnter: EnterTransition, initialContentExit: ExitTransition)

infix fun EnterTransition.togetherWith(exit: ExitTransition) = ContentTransform(this, exit)

fun fadeIn(animationSpec: AnimationSpec<Float> = tween()) = EnterTransition(listOf("fadeIn"))
fun fadeOut(animationSpec: AnimationSpec<Float> = tween()) = ExitTransition(listOf("fadeOut"))
fun slideInHorizontally(animationSpec: AnimationSpec<Any> = tween(), initialOffsetX: (fullWidth: Int) -> Int = { -it / 2 }) =
    EnterTransition(listOf("slideInHorizontally"))
fun slideOutHorizontally(animationSpec: AnimationSpec<Any> = tween(), targetOffsetX: (fullWidth: Int) -> Int = { -it / 2 }) =
    ExitTransition(listOf("slideOutHorizontally"))
fun slideInVertically(animationSpec: AnimationSpec<Any> = tween(), initialOffsetY: (fullHeight: Int) -> Int = { -it / 2 }) =
    EnterTransition(listOf("slideInVertically"))
fun scaleOut(animationSpec: AnimationSpec<Float> = tween()) = ExitTransition(listOf("scaleOut"))

interface AnimatedVisibilityScope
interface AnimatedContentScope : AnimatedVisibilityScope
interface AnimatedContentTransitionScope<S> {
    val targetState: S
}

private object ContentScope : AnimatedContentScope

fun <S> AnimatedContent(
    targetState: S,
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform = { fadeIn() togetherWith fadeOut() },
    label: String = "AnimatedContent",
    content: AnimatedContentScope.(targetState: S) -> Unit,
) {
    // Only the target state's content is composed. androidx keeps the outgoing content composed
    // while the transition runs.
    Composition.current.group(targetState) { Composition.current.slot(content, ContentScope, targetState) }
}

fun AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn(),
    exit: ExitTransition = fadeOut(),
    label: String = "AnimatedVisibility",
    content: AnimatedVisibilityScope.() -> Unit,
) {
    // Content leaves as soon as visible turns false. androidx keeps it composed until the exit
    // transition ends.
    if (visible) Composition.current.slot(content, ContentScope)
}
