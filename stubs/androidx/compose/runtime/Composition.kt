// Stand-in for the androidx.compose.runtime composer and recomposer: one Composition per setContent (or
// widget), its slot table keyed by group path, the node tree that its elements append to (printed as
// indented text: the screen), and the recomposition that a state write schedules on the main looper.
@file:JvmName("CompositionRuntime")

package androidx.compose.runtime

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.applyModifier

/** One element of the screen: its kind, text, flags and handlers. */
class Node(var kind: String, var text: String? = null) : androidx.compose.ui.node.ComposeUiNode {
    var enabled = true
    var checked: Boolean? = null
    var selected: Boolean? = null
    var onClick: (() -> Any?)? = null
    var onValueChange: ((Any?) -> Any?)? = null
    var onDismiss: (() -> Any?)? = null
    /** A layout container (Row, Column, Box...): printed only when it is clickable. */
    var layout = false
    var parent: Node? = null
        private set
    val children = ArrayList<Node>()

    fun add(child: Node): Node { child.parent = this; children.add(child); return child }

    /** The tree as indented text, one node a line. */
    fun dump(): String = StringBuilder().also { dumpTo(it, 0) }.toString()

    private fun dumpTo(out: StringBuilder, depth: Int) {
        val shown = !layout || onClick != null
        if (shown) {
            out.append("  ".repeat(depth)).append(kind)
            text?.let { out.append(" \"").append(it).append('"') }
            checked?.let { out.append(if (it) " [checked]" else " [unchecked]") }
            if (selected == true) out.append(" [selected]")
            if (!enabled) out.append(" [disabled]")
            if (onClick != null && kind in setOf("Row", "Column", "Box", "Layout", "Text", "Icon")) out.append(" [clickable]")
            out.append('\n')
        }
        for (c in children) c.dumpTo(out, if (shown) depth + 1 else depth)
    }

    /** All nodes in document order. */
    fun all(): List<Node> = listOf(this) + children.flatMap { it.all() }

    /** The first node whose text contains [text] (exact matches first). */
    fun find(text: String): Node? = all().firstOrNull { it.text == text } ?: all().firstOrNull { it.text?.contains(text) == true }

    /** All nodes of one kind. */
    fun findAll(kind: String): List<Node> = all().filter { it.kind == kind }

    /** Clicks the node with [text] or the nearest clickable node around it. */
    fun click(text: String) = (find(text) ?: error("no node with text \"$text\"\n${dump()}")).click()

    fun click() {
        var n: Node? = this
        while (n != null && n.onClick == null) n = n.parent
        check(n != null) { "no clickable node around $kind \"$text\"" }
        check(n.enabled) { "${n.kind} \"${n.text}\" is disabled" }
        n.onClick!!.invoke()
    }

    /** Types [value] into the field that shows [text] (as its value or label). */
    fun input(text: String, value: Any?) {
        var n: Node? = find(text) ?: error("no node with text \"$text\"\n${dump()}")
        while (n != null && n.onValueChange == null) n = n.parent
        checkNotNull(n) { "no field around \"$text\"" }.onValueChange!!.invoke(value)
    }

    override fun toString() = dump()
}

/** Something held in a slot that must learn when the slot is dropped. */
internal interface Forgettable {
    fun forget()
}

internal class Keyed(val inputs: List<Any?>, val value: Any?)

internal class Group {
    val slots = ArrayList<Any?>()
    val children = HashMap<Any, Group>()
    val keyed = HashMap<Any, Keyed>()

    fun forgetAll() {
        slots.forEach(::forgetValue)
        keyed.values.forEach { forgetValue(it.value) }
        children.values.forEach { it.forgetAll() }
    }
}

internal fun forgetValue(v: Any?) {
    if (v is Forgettable) v.forget()
}

private class Frame(val group: Group) {
    var cursor = 0
    val childCounts = HashMap<Any?, Int>()
    val keyCounts = HashMap<Any, Int>()
    val seenChildren = HashSet<Any>()
    val seenKeyed = HashSet<Any>()
}

/**
 * The composer of one composition. Compiled-form code receives it as its `composer` argument; source-form
 * code finds it as [current]. [content] is the root: a Kotlin lambda or a compiled Function2(Composer, Int).
 */
class Composition(val context: Context?, private val content: Any) : Composer {
    private val rootGroup = Group()
    private val frames = ArrayList<Frame>()
    private val nodes = ArrayList<Node>()
    private var scheduled = false
    private var disposed = false
    private var composing = false
    private val handler = Handler(Looper.getMainLooper())

    /** The screen as of the last pass. */
    var tree = Node("Root")
        private set

    init {
        synchronized(live) { live.add(this) }
    }

    /** Runs one composition pass of the root now. */
    fun compose() {
        check(!disposed) { "composition disposed" }
        val previous = holder.get()
        holder.set(this)
        composing = true
        frames.clear(); nodes.clear()
        val root = Node("Root")
        nodes.add(root)
        frames.add(Frame(rootGroup))
        try {
            callSlot(content)
            endFrame()
            tree = root
        } finally {
            composing = false
            holder.set(previous)
        }
    }

    /** Schedules one recomposition of the root on the main looper. */
    fun invalidate() {
        if (scheduled || disposed) return
        scheduled = true
        handler.post {
            scheduled = false
            if (!disposed) compose()
        }
    }

    /** Drops every slot (disposing effects) and stops recomposing. */
    fun dispose() {
        if (disposed) return
        disposed = true
        synchronized(live) { live.remove(this) }
        rootGroup.forgetAll()
    }

    // ---- composition locals ----
    internal fun <T> local(key: CompositionLocal<T>): T = key.defaultValue(this)

    // ---- groups ----
    private val frame get() = frames.last()

    /** Opens a child group of the current one; [key] plus its occurrence count name it. */
    fun startGroup(key: Any?) {
        val f = frame
        val n = f.childCounts.getOrDefault(key, 0)
        f.childCounts[key] = n + 1
        val id = Pair(key, n)
        f.seenChildren.add(id)
        frames.add(Frame(f.group.children.getOrPut(id) { Group() }))
        slotRead = false
    }

    fun endGroup() = endFrame()

    private fun endFrame() {
        slotRead = false
        val f = frames.removeAt(frames.size - 1)
        val g = f.group
        while (g.slots.size > f.cursor) forgetValue(g.slots.removeAt(g.slots.size - 1))
        g.children.keys.filter { it !in f.seenChildren }.forEach { g.children.remove(it)!!.forgetAll() }
        g.keyed.keys.filter { it !in f.seenKeyed }.forEach { forgetValue(g.keyed.remove(it)!!.value) }
    }

    /** Runs [body] inside a group named by [key]. */
    fun <T> group(key: Any?, body: () -> T): T {
        startGroup(key)
        try {
            return body()
        } finally {
            endGroup()
        }
    }

    /** Source-form remember: keyed by [key] (the calculation's class) and its occurrence in the group. */
    fun <T> remembered(key: Any, inputs: List<Any?>, calculation: () -> T): T {
        val f = frame
        val n = f.keyCounts.getOrDefault(key, 0)
        f.keyCounts[key] = n + 1
        val id = Pair(key, n)
        f.seenKeyed.add(id)
        val old = f.group.keyed[id]
        if (old != null && old.inputs == inputs) {
            @Suppress("UNCHECKED_CAST")
            return old.value as T
        }
        if (old != null) forgetValue(old.value)
        val v = calculation()
        f.group.keyed[id] = Keyed(inputs, v)
        return v
    }

    // ---- nodes ----
    val parentNode: Node get() = nodes.last()

    /** Appends a node and runs [body] (which composes its slots) with the node as the parent. */
    fun emit(node: Node, modifier: Any? = null, body: (() -> Unit)? = null): Node {
        applyModifier(node, modifier)
        parentNode.add(node)
        if (body != null) {
            nodes.add(node)
            try {
                body()
            } finally {
                nodes.removeAt(nodes.size - 1)
            }
        }
        return node
    }

    /** Composes one slot into the current parent, in a group named by the slot's identity. */
    fun slot(slot: Any?, vararg args: Any?) {
        if (slot != null) group(slotKey(slot)) { callSlot(slot, *args) }
    }

    // ---- Composer (compiled form) ----
    override fun shouldExecute(parametersChanged: Boolean, flags: Int) = true
    override fun skipToGroupEnd() {}
    override fun startReplaceGroup(key: Int) = startGroup(key)
    override fun endReplaceGroup() = endGroup()

    /** True right after rememberedValue: an update then replaces the slot just read. */
    private var slotRead = false

    override fun rememberedValue(): Any? {
        val f = frame
        if (f.cursor >= f.group.slots.size) f.group.slots.add(Composer.Empty)
        slotRead = true
        return f.group.slots[f.cursor++]
    }

    override fun updateRememberedValue(value: Any?) {
        val f = frame
        if (!slotRead) rememberedValue()
        slotRead = false
        val old = f.group.slots[f.cursor - 1]
        if (old !== value) forgetValue(old)
        f.group.slots[f.cursor - 1] = value
    }

    override fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        slotRead = false
        if (old != Composer.Empty && old == value) return false
        frame.group.slots[frame.cursor - 1] = value
        return true
    }

    override fun changed(value: Boolean) = changed(value as Any?)
    override fun changed(value: Int) = changed(value as Any?)
    override fun changed(value: Long) = changed(value as Any?)
    override fun changed(value: Float) = changed(value as Any?)

    override fun changedInstance(value: Any?): Boolean {
        val old = rememberedValue()
        slotRead = false
        if (old === value) return false
        frame.group.slots[frame.cursor - 1] = value
        return true
    }

    override fun getInserting() = frame.cursor >= frame.group.slots.size
    override fun getApplier(): Any = this
    override fun getCurrentCompositionLocalMap(): CompositionLocalMap = CompositionLocalMap.EMPTY

    override fun startReusableNode() {
        startGroup("node")
    }

    override fun <T> createNode(factory: () -> T) = useNode()

    override fun useNode() {
        val node = Node("Layout").also { it.layout = true }
        parentNode.add(node)
        nodes.add(node)
    }

    override fun endNode() {
        nodes.removeAt(nodes.size - 1)
        endGroup()
    }

    override fun <V, T> apply(value: V, block: (T, V) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        block.invoke(parentNode as T, value)
    }

    companion object {
        private val holder = ThreadLocal<Composition?>()
        private val live = LinkedHashSet<Composition>()

        /** The composition being composed on this thread (the implicit composer of source-form calls). */
        @JvmStatic
        val current: Composition
            get() = holder.get() ?: error("not inside a composition")

        /** Installs [composer] as the current one (compiled-form entry points call this). */
        @JvmStatic
        fun enter(composer: Any?): Composition? {
            val prev = holder.get()
            if (composer is Composition) holder.set(composer)
            return prev
        }

        @JvmStatic
        fun leave(previous: Composition?) = holder.set(previous)

        /** A state was written: every live composition recomposes once, on the main looper. */
        @JvmStatic
        fun stateChanged() {
            synchronized(live) { live.toList() }.forEach { it.invalidate() }
        }
    }
}

/**
 * Calls a slot in whichever form it arrives: a source-form function taking [args], or a compiled-form one
 * taking the same args plus (composer, changed).
 */
fun callSlot(slot: Any?, vararg args: Any?): Any? {
    if (slot == null) return null
    val c = Composition.current
    @Suppress("UNCHECKED_CAST")
    return when {
        // Implements every arity, which `is FunctionN` cannot tell apart: it adapts the arguments itself.
        slot is androidx.compose.runtime.internal.ComposableLambda -> slot.call(args.toList())
        args.size == 0 && slot is Function2<*, *, *> -> (slot as (Any?, Any?) -> Any?)(c, 0)
        args.size == 1 && slot is Function3<*, *, *, *> -> (slot as (Any?, Any?, Any?) -> Any?)(args[0], c, 0)
        args.size == 2 && slot is Function4<*, *, *, *, *> -> (slot as (Any?, Any?, Any?, Any?) -> Any?)(args[0], args[1], c, 0)
        args.size == 0 && slot is Function0<*> -> slot()
        args.size == 1 && slot is Function1<*, *> -> (slot as (Any?) -> Any?)(args[0])
        args.size == 2 && slot is Function2<*, *, *> -> (slot as (Any?, Any?) -> Any?)(args[0], args[1])
        slot is Function2<*, *, *> -> (slot as (Any?, Any?) -> Any?)(c, 0)
        slot is Function0<*> -> slot()
        slot is Function1<*, *> -> (slot as (Any?) -> Any?)(args.firstOrNull())
        else -> error("cannot call slot ${slot.javaClass}")
    }
}

/** A group named by the identity of a content slot, so that its remembered values stay its own. */
internal fun slotKey(slot: Any?): Any? = when (slot) {
    null -> null
    is androidx.compose.runtime.internal.ComposableLambda -> slot.key
    else -> slot.javaClass
}
