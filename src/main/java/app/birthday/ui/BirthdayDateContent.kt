/*
 * The body of the 3×2 widget: today's solar date and lunar date in a header row, then one row per
 * record with its name and days left (ContentLambda's 3×2 row), or the empty text when the list is
 * empty.
 */
package app.birthday.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.pelralin.birthday.R
import com.pelralin.birthday.data.BirthdayRecord
import core.AppContextHolder

/** 3×2 小部件内容：今天的公历与农历日期，其下是生日列表 */
@Composable
fun BirthdayDateContent(list: List<BirthdayRecord>, solarDate: String, lunarDate: String) {
    Row(modifier = GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text = solarDate, style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold))
        Text(text = lunarDate, modifier = GlanceModifier.padding(horizontal = 6.dp), style = TextStyle(fontSize = 13.sp))
    }
    Spacer(modifier = GlanceModifier.height(4.dp))
    if (list.isEmpty()) {
        Text(
            text = AppContextHolder.context?.getString(R.string.widget_no_birthday) ?: "暂无生日记录",
            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
        )
    } else {
        list.forEach { record ->
            Row(
                modifier = GlanceModifier.fillMaxWidth().height(22.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ContentLambda(record, 8).invoke(this, currentComposer, 0)
            }
        }
    }
}
