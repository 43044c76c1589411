/*
 * Draws a circular avatar filled with a radial gradient whose colors depend on whether the
 * calendar type is lunar, and centres either a Chinese zodiac emoji from getZodiacEmoji or a white
 * cake icon on it. zodiacSymbol separately maps a month and day to a Western star sign symbol.
 */
package ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cake
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.pelralin.birthday.calendar.CalendarType

/**
 * 渐变头像组件
 *
 * @param name 姓名
 * @param calendarType 历法类型
 * @param modifier 修饰符
 * @param avatarSize 头像大小
 * @param enableAnimation 是否启用动画
 * @param zodiacDisplayType 生肖显示类型
 * @param zodiac 生肖
 */
@Composable
fun GradientAvatar(
    name: String,
    calendarType: CalendarType,
    modifier: Modifier = Modifier,
    avatarSize: Dp,
    enableAnimation: Boolean = false,
    zodiacDisplayType: String,
    zodiac: String
) {
    // 遍历姓名字符（结果未使用）
    name.forEach { }
    // Lunar birthdays get one fixed color pair and every other calendar type another; the first
    // color of each pair fills the gradient's centre.
    val colors: List<Color> = if (calendarType == CalendarType.LUNAR) {
        listOf(Color(0xFFFFCD38), Color(0xFFFFA726))
    } else {
        listOf(Color(0xFFE91E63), Color(0xFFFF80AB))
    }

    // The radius is half the avatar size in pixels, so the fade reaches the circle's edge; for
    // example, 48.dp at density 2 gives 96px and a radius of 48px.
    val radius = with(LocalDensity.current) { avatarSize.toPx() } / 2

    // 统一的装饰修饰符
    val decorator = if (enableAnimation) {
        // Enabling animation only adds a graphics layer with an 8px shadow elevation; otherwise
        // the plain Modifier leaves the chain unchanged.
        Modifier.graphicsLayer {
            shadowElevation = 8f
        }
    } else {
        Modifier
    }

    Box(
        modifier = modifier
            .size(avatarSize)
            .then(decorator)
            .clip(CircleShape)
            .background(
                Brush.radialGradient(
                    colors = colors,
                    radius = radius
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        // 显示生肖Emoji或蛋糕图标
        if (zodiacDisplayType == "zodiac" && zodiac.isNotEmpty()) {
            // Any non-empty zodiac takes this branch, so an unrecognized value renders the empty
            // string from getZodiacEmoji rather than the cake. The glyph is half the avatar size,
            // for example 24.sp for a 48.dp avatar.
            Text(
                text = getZodiacEmoji(zodiac),
                fontSize = (avatarSize.value * 0.5f).sp,
                style = TextStyle(
                    shadow = Shadow(
                        color = Color.White,
                        offset = Offset.Zero,
                        blurRadius = 3f
                    )
                )
            )
        } else {
            // The icon is 55% of the avatar size, for example 26.4.dp for a 48.dp avatar.
            Icon(
                imageVector = Icons.Default.Cake,
                contentDescription = null,
                modifier = Modifier.size(avatarSize * 0.55f),
                tint = Color.White
            )
        }
    }
}

/**
 * 根据月日获取星座符号
 */
fun zodiacSymbol(month: Int, day: Int): String {
    // Branches are tried in order, each covering a span across two months, and Capricorn wraps
    // from December into January. The else takes every remaining pair, so (3, 20) yields ♓ while
    // (3, 21) yields ♈.
    return when {
        (month == 3 && day >= 21) || (month == 4 && day <= 19) -> "♈" // 白羊
        (month == 4 && day >= 20) || (month == 5 && day <= 20) -> "♉" // 金牛
        (month == 5 && day >= 21) || (month == 6 && day <= 21) -> "♊" // 双子
        (month == 6 && day >= 22) || (month == 7 && day <= 22) -> "♋" // 巨蟹
        (month == 7 && day >= 23) || (month == 8 && day <= 22) -> "♌" // 狮子
        (month == 8 && day >= 23) || (month == 9 && day <= 22) -> "♍" // 处女
        (month == 9 && day >= 23) || (month == 10 && day <= 23) -> "♎" // 天秤
        (month == 10 && day >= 24) || (month == 11 && day <= 22) -> "♏" // 天蝎
        (month == 11 && day >= 23) || (month == 12 && day <= 21) -> "♐" // 射手
        (month == 12 && day >= 22) || (month == 1 && day <= 19) -> "♑" // 摩羯
        (month == 1 && day >= 20) || (month == 2 && day <= 18) -> "♒" // 水瓶
        else -> "♓" // 双鱼
    }
}

/**
 * 获取生肖对应的Emoji
 */
fun getZodiacEmoji(zodiac: String): String {
    // The animal name and its earthly branch character both map to the same emoji; any other
    // string, including an empty one, yields an empty string.
    return when (zodiac) {
        "鼠", "子" -> "🐭"
        "牛", "丑" -> "🐮"
        "虎", "寅" -> "🐯"
        "兔", "卯" -> "🐰"
        "龙", "辰" -> "🐲"
        "蛇", "巳" -> "🐍"
        "马", "午" -> "🐴"
        "羊", "未" -> "🐑"
        "猴", "申" -> "🐵"
        "鸡", "酉" -> "🐔"
        "狗", "戌" -> "🐶"
        "猪", "亥" -> "🐷"
        else -> ""
    }
}
