/*
 * Holds one zodiac sign's display data: name, emoji, ordering position, earthly branch, time
 * range, story and traits.
 */
package app.birthday.ui

data class ZodiacInfo(
    val name: String,      // 生肖名称
    val emoji: String,     // 生肖 Emoji
    val order: Int,        // 排序顺序
    val earthBranch: String, // 地支
    val timeRange: String, // 时辰名称与时间范围
    val story: String,     // 生肖故事
    val traits: String     // 性格特点描述
)
