/*
 * Stand-in for an obfuscated class that sits in a Compose package: a comparator that compares by
 * each selector's value in turn, null first, until one differs.
 */
package androidx.compose.foundation.text.selection

@Suppress("UNCHECKED_CAST")
class b_2(@JvmField val selectors: Array<out Function1<*, *>?>, @JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        for (s in selectors) {
            val selector = s as (Any?) -> Comparable<Any>?
            val c = compareValues(selector(a), selector(b))
            if (c != 0) return c
        }
        return 0
    }
}
