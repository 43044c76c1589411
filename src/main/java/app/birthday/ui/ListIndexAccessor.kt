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
    override fun invoke(p1: Any?): Any? {
        val index = when (kind) { 0 -> { (p1 as Number).toInt() } 1 -> { (p1 as Number).toInt() } else -> { (p1 as Number).toInt() } }
        when (kind) { 0 -> { items[index] } 1 -> { items[index] } else -> { items[index] } }
        return null
    }
}
