// Stand-in for androidx.compose.foundation.lazy: LazyColumn/LazyRow compose every item (no viewport
// here), each item in its own group keyed by its key or index.
@file:JvmName("LazySource")

package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Node
import androidx.compose.runtime.callSlot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

interface LazyItemScope

interface LazyListScope {
    fun item(key: Any? = null, content: LazyItemScope.() -> Unit)
    fun items(count: Int, key: ((index: Int) -> Any)? = null, contentType: (index: Int) -> Any? = { null }, itemContent: LazyItemScope.(index: Int) -> Unit)
}

fun <T> LazyListScope.items(items: List<T>, key: ((item: T) -> Any)? = null, itemContent: LazyItemScope.(item: T) -> Unit) =
    items(items.size, key?.let { k -> { i: Int -> k(items[i]) } }) { i -> itemContent(items[i]) }

private object ItemScope : LazyItemScope

private class ListContent : LazyListScope {
    val entries = ArrayList<Triple<Any?, Any, Any?>>()
    override fun item(key: Any?, content: LazyItemScope.() -> Unit) {
        entries.add(Triple(key, content, null))
    }
    /**
     * contentType is never read, whereas Compose uses it to reuse the compositions of items of the
     * same type.
     */
    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: LazyItemScope.(Int) -> Unit) {
        for (i in 0 until count) entries.add(Triple(key?.invoke(i), itemContent, i))
    }
}

private fun lazyList(kind: String, modifier: Modifier, content: LazyListScope.() -> Unit) {
    val c = Composition.current
    val list = ListContent().apply(content)
    c.emit(Node(kind), modifier) {
        list.entries.forEachIndexed { n, (key, body, index) ->
            c.group(key ?: n) { if (index == null) callSlot(body, ItemScope) else callSlot(body, ItemScope, index) }
        }
    }
}

/**
 * Padding and arrangement are ignored, whereas Compose's LazyColumn spaces and pads its items with
 * them.
 */
fun LazyColumn(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: LazyListScope.() -> Unit,
) = lazyList("LazyColumn", modifier, content)

fun LazyRow(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: LazyListScope.() -> Unit,
) = lazyList("LazyRow", modifier, content)
