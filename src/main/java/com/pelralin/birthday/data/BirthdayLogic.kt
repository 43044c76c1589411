/*
 * Sorts record lists in place by name, birth time or days until the next birthday, and moves
 * search matches to the front.
 */
package com.pelralin.birthday.data

import com.pelralin.birthday.calendar.PinyinUtil

object BirthdayLogic {

    enum class SortType {
        BY_NAME,
        BY_BIRTHDAY,
        BY_NEXT_BIRTH
    }

    /** 排序入口：按名字 / 生日 / 下次生日 */
    fun sort(array: MutableList<BirthdayRecord>, type: SortType = SortType.BY_NEXT_BIRTH) {
        when (type) {
            SortType.BY_NAME -> {
                // sortBy is stable, so names with equal pinyin keys keep their previous order.
                array.sortBy { PinyinUtil.getSortKey(it.name.lowercase()) }
            }
            SortType.BY_BIRTHDAY -> {
                // 出生时间越晚越靠前
                array.sortWith(compareByDescending { it.birthTime })
            }
            SortType.BY_NEXT_BIRTH -> {
                // Fewest days left comes first, so the soonest upcoming birthday is on top.
                array.sortBy { it.dayLeft }
            }
        }
    }

    /** 搜索排序：名字包含 key 的优先靠前 */
    fun sortBySearch(array: MutableList<BirthdayRecord>, searchText: String) {
        val key = searchText.lowercase()
        // true sorts above false, and the stable sort keeps the prior order within each group. An
        // empty search matches every name and leaves the order unchanged.
        array.sortByDescending { it.name.lowercase().contains(key) }
    }

}
