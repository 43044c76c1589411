// Stand-in for an obfuscated kotlinx.coroutines internal (ThreadContext.kt): the folds over a context's
// thread-context elements (count them, find the only one, switch each to the context's value).
// Called members only.
package kotlinx.coroutines.internal

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object n0_2 {
    /** Counts the thread-context elements; a single one is kept as itself. */
    @JvmStatic fun b(countOrElement: Any?, element: CoroutineContext.Element): Any? {
        if (element !is ThreadContextElement<*>) return countOrElement
        val count = countOrElement as? Int ?: 1
        return if (count == 0) element else count + 1
    }

    /** The first thread-context element. */
    @JvmStatic fun a(found: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? =
        found ?: element as? ThreadContextElement<*>

    /** Switches each thread-context element to its value for the state's context, keeping the old values. */
    @JvmStatic fun c(state: r0_2, element: CoroutineContext.Element): r0_2 {
        if (element is ThreadContextElement<*>) state.append(element, element.updateThreadContext(state.context))
        return state
    }
}

/** The elements switched by n0_2.c and the values they had before. */
class r0_2(@JvmField val context: CoroutineContext, size: Int) {
    val elements = ArrayList<ThreadContextElement<*>>(size)
    val values = ArrayList<Any?>(size)

    fun append(element: ThreadContextElement<*>, value: Any?) {
        elements.add(element)
        values.add(value)
    }
}
