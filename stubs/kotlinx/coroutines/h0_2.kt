// Stand-in for an obfuscated kotlinx.coroutines internal (CoroutineContext.kt): the folds that look for
// and copy the copyable thread-context elements when a child context is built. Called members only.
@file:OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)

package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

object h0_2 {
    /** Whether the fold has met a copyable element so far. */
    @JvmStatic fun c(found: Boolean, element: CoroutineContext.Element): Boolean =
        found || element is CopyableThreadContextElement<*>

    /** Adds the element, a copyable one as its copy for the child. */
    @JvmStatic fun b(result: CoroutineContext, element: CoroutineContext.Element): CoroutineContext =
        result + if (element is CopyableThreadContextElement<*>) element.copyForChild() else element
}
