// Stand-in for androidx.compose.runtime.internal.ComposableLambda: a composable body object that source
// form calls with its own arguments and compiled form calls with (…, composer, changed).
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composition

class ComposableLambda(val key: Int, private val block: Any) :
    Function0<Unit>, Function1<Any?, Unit>, Function2<Any?, Any?, Unit>, Function3<Any?, Any?, Any?, Unit>,
    Function4<Any?, Any?, Any?, Any?, Unit> {

    private val arity = when (block) {
        is Function4<*, *, *, *, *> -> 4
        is Function3<*, *, *, *> -> 3
        is Function2<*, *, *> -> 2
        is Function1<*, *> -> 1
        else -> 0
    }

    @Suppress("UNCHECKED_CAST")
    fun call(args: List<Any?>) {
        // Arguments without a composer get the current one appended; the composer passed in is installed.
        // A scope handed to a body that takes none (IconButton's content has no RowScope) is dropped.
        val given = if (args.size == arity - 1 && args[0] !is androidx.compose.runtime.Composer) args.drop(1) else args
        val full = if (given.size == arity - 2) given + listOf(Composition.current, 0) else given
        val prev = Composition.enter(full.getOrNull(arity - 2))
        try {
            when (arity) {
                0 -> (block as () -> Any?)()
                1 -> (block as (Any?) -> Any?)(full[0])
                2 -> (block as (Any?, Any?) -> Any?)(full[0], full[1])
                3 -> (block as (Any?, Any?, Any?) -> Any?)(full[0], full[1], full[2])
                else -> (block as (Any?, Any?, Any?, Any?) -> Any?)(full[0], full[1], full[2], full[3])
            }
        } finally {
            Composition.leave(prev)
        }
    }

    override fun invoke() = call(emptyList())
    override fun invoke(p1: Any?) = call(listOf(p1))
    override fun invoke(p1: Any?, p2: Any?) = call(listOf(p1, p2))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = call(listOf(p1, p2, p3))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) = call(listOf(p1, p2, p3, p4))
}
