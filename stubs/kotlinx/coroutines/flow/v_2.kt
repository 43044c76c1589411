// Stand-in for an obfuscated kotlinx.coroutines.flow internal (Distinct.kt): the default equivalence of
// distinctUntilChanged. Called members only.
package kotlinx.coroutines.flow

object v_2 {
    @JvmStatic fun a(old: Any?, new: Any?): Boolean = old == new
}
