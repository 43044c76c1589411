/*
 * Casts its argument to Number, converts it to an Int and reads that element, so a non-number or
 * an out-of-range index throws, whatever the kind.
 */
package app.birthday.ui

/** 按下标访问列表元素，结果恒为 null */
internal class ListIndexAccessor<out T>(
    private val items: List<T>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(position: Any?): Any? {
        val index = when (kind) { 0 -> { (position as Number).toInt() } 1 -> { (position as Number).toInt() } else -> { (position as Number).toInt() } }
        when (kind) { 0 -> { items[index] } 1 -> { items[index] } else -> { items[index] } }
        return null
    }
}
