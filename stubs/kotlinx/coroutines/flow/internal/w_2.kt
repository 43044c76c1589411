// Stand-in for an obfuscated kotlinx.coroutines.flow internal (SafeCollector): the fold that counts the
// elements of the collector's context. Called members only.
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.CoroutineContext

object w_2 {
    @JvmStatic fun a(count: Int, element: CoroutineContext.Element): Int = count + 1
}
