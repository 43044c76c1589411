/*
 * Supplies fixed pieces of composable UI content, mostly button labels and a few small cards,
 * chosen by an integer index given at construction. Each instance acts as a composable function
 * that takes one argument, which it ignores, so it can be passed wherever a single-parameter
 * content lambda is expected. When composed, invoke looks the index up in one when expression and
 * emits Text, Icon, Spacer or layout nodes into the caller's layout. Labels come from string
 * resources, so they follow the current locale at each composition.
 */
package app.birthday.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Shared composable content blocks for buttons and cards, selected by index
class ButtonLabelContent(private val index: Int) : @Composable (Any) -> Unit {
    /**
     * The scope argument is never read, so only the index decides what is emitted, and the same
     * instance renders the same content under any parent.
     */
    @Composable
    override operator fun invoke(scope: Any) {
        // The index is checked on every composition with no range validation. Any value outside 0
        // to 28, including negative ones, reaches the else branch and shows the fallback label
        // instead of failing. A new case must be added before else, or it will never be chosen.
        when (index) {
            // Each Text branch emits a single node, and return only ends invoke with Unit.
            0 -> return Text(stringResource(com.pelralin.birthday.R.string.s008_分享软件))
            1 -> return Text(stringResource(com.pelralin.birthday.R.string.s009_隐私政策))
            // 批量操作对话框按钮
            2 -> return Text(stringResource(com.pelralin.birthday.R.string.s023_应用到全部记))
            // Indexes 2 and 3 emit identical content, so changing only one of them makes the two
            // diverge.
            3 -> return Text(stringResource(com.pelralin.birthday.R.string.s023_应用到全部记))
            // 新增记录按钮
            4 -> return Text(stringResource(com.pelralin.birthday.R.string.s171_新增记录))
            // 通用操作
            5 -> return Text(stringResource(com.pelralin.birthday.R.string.s042_删除))
            6 -> return Text(stringResource(com.pelralin.birthday.R.string.s101_取消))
            // 功能对比按钮
            7 -> return Text(stringResource(com.pelralin.birthday.R.string.s322_功能对比), style = MaterialTheme.typography.labelSmall)
            // 购买按钮 Row 内容
            8 -> return run {
                // The icon, spacer and text are emitted as siblings with no wrapping layout, so
                // the parent decides how they are arranged. Inside a Row they sit side by side
                // with a 4 dp gap.
                Icon(Icons.Default.Star, contentDescription = null, modifier = Modifier.size(16.dp))
                Spacer(Modifier.width(4.dp))
                Text(stringResource(com.pelralin.birthday.R.string.s311_购买永久Pro), fontSize = 11.sp, maxLines = 2)
            }
            9 -> return run {
                Icon(Icons.Default.PlayArrow, contentDescription = null, modifier = Modifier.size(16.dp))
                Spacer(Modifier.width(4.dp))
                Text(stringResource(com.pelralin.birthday.R.string.s310_看广告解锁), fontSize = 11.sp, maxLines = 2)
            }
            // This matches index 8 except that maxLines is 1, so a long label is cut to one line
            // instead of wrapping to two.
            10 -> return run {
                Icon(Icons.Default.Star, contentDescription = null, modifier = Modifier.size(16.dp))
                Spacer(Modifier.width(4.dp))
                Text(stringResource(com.pelralin.birthday.R.string.s311_购买永久Pro), fontSize = 11.sp, maxLines = 1)
            }
            // Index 11 duplicates index 7 exactly.
            11 -> return Text(stringResource(com.pelralin.birthday.R.string.s322_功能对比), style = MaterialTheme.typography.labelSmall)
            // 看广告/购买 对话框按钮
            12 -> return Text(stringResource(com.pelralin.birthday.R.string.s311_购买永久Pro))
            // Indexes 13 and 15 are identical, and 16 and 17 reuse the same two strings at a fixed
            // 12 sp size.
            13 -> return Text(stringResource(com.pelralin.birthday.R.string.s310_看广告解锁))
            14 -> return Text(stringResource(com.pelralin.birthday.R.string.s320_升级Pro))
            15 -> return Text(stringResource(com.pelralin.birthday.R.string.s310_看广告解锁))
            16 -> return Text(stringResource(com.pelralin.birthday.R.string.s310_看广告解锁), fontSize = 12.sp)
            17 -> return Text(stringResource(com.pelralin.birthday.R.string.s311_购买永久Pro), fontSize = 12.sp)
            // 对话框通用按钮
            18 -> return Text(stringResource(com.pelralin.birthday.R.string.s257_确定))
            // Indexes 18/19 and 21/23 repeat the same two resources as the other confirm and
            // cancel pairs.
            19 -> return Text(stringResource(com.pelralin.birthday.R.string.s101_取消))
            // 导入联系人按钮
            20 -> return Text(stringResource(com.pelralin.birthday.R.string.s030_导入联系人))
            // 日历对话框按钮
            21 -> return Text(stringResource(com.pelralin.birthday.R.string.s257_确定))
            22 -> return Text(stringResource(com.pelralin.birthday.R.string.s100_跳转))
            23 -> return Text(stringResource(com.pelralin.birthday.R.string.s101_取消))
            // 日历: 黄历锁定提示卡片
            24 -> return run {
                // Unlike the icon-and-text branches, this card supplies its own Row, 12 dp padding
                // and 8 dp spacing, so it lays out the same whatever parent calls it.
                Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The icon uses the primary colour, while the text uses onTertiaryContainer,
                    // the Material 3 colour paired with a tertiary container surface.
                    Icon(Icons.Default.Lock, contentDescription = null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
                    Text(stringResource(com.pelralin.birthday.R.string.s339_黄历锁定提示), color = MaterialTheme.colorScheme.onTertiaryContainer, style = MaterialTheme.typography.labelMedium)
                }
            }
            // 联系人详情: 分享按钮
            25 -> return run {
                // Icons in indexes 25 and 26 are 18 dp, not the 16 dp used in indexes 8 to 10.
                Icon(Icons.Default.Share, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(4.dp))
                Text(stringResource(com.pelralin.birthday.R.string.s161_分享))
            }
            // 联系人详情: 生日百科按钮
            26 -> return run {
                Icon(Icons.Default.Public, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(4.dp))
                Text(stringResource(com.pelralin.birthday.R.string.s162_生日百科历史))
            }
            // 编辑记录对话框: 升级Pro文本
            27 -> return Text(stringResource(com.pelralin.birthday.R.string.s320_升级Pro), style = MaterialTheme.typography.labelSmall)
            // 百科: 二十四节气歌卡片
            28 -> return run {
                // The Column centres the title and both verse lines horizontally, with 16 dp
                // padding and 4 dp between lines.
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(stringResource(com.pelralin.birthday.R.string.s214_二十四节气歌), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                    // Both verse lines use bodyLarge, while the title above them is bold
                    // titleMedium.
                    Text(stringResource(com.pelralin.birthday.R.string.s215_春雨惊春清谷), style = MaterialTheme.typography.bodyLarge)
                    Text(stringResource(com.pelralin.birthday.R.string.s216_秋处露秋寒霜), style = MaterialTheme.typography.bodyLarge)
                }
            }
            else -> return Text(stringResource(com.pelralin.birthday.R.string.s235_授予权限))
        }
    }
}
