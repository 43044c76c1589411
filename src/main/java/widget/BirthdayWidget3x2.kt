/*
 * Renders a 3×2 widget that shows today's Gregorian and Chinese lunar dates above up to five
 * entries from BirthdayDataIO().loadAndSorted. provideGlance reads the device clock and builds
 * both date strings once per run. It then passes them, with the list, to BirthdayDateContent, and
 * a tap anywhere opens MainActivity.
 */
package widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import app.birthday.ui.BirthdayDateContent
import com.tyme.lunar.LunarMonth
import com.tyme.solar.SolarDay
import com.pelralin.birthday.R
import com.pelralin.birthday.data.Birthday
import com.pelralin.birthday.data.BirthdayDataIO
import com.pelralin.birthday.ui.MainActivity
import core.AppContextHolder
import java.util.Calendar

// 3×2
class BirthdayWidget3x2 : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val list = BirthdayDataIO().loadAndSorted(context).take(5)
        val cal = Calendar.getInstance()
        val y = cal.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so March gives 2 and m becomes 3. solarDate then reads,
        // for example, "3/5".
        val m = cal.get(Calendar.MONTH) + 1
        val d = cal.get(Calendar.DAY_OF_MONTH)
        // If SolarDay.fromYmd throws, solar stays null and every lunar name becomes empty.
        // lunarDate then ends up as an empty string through the final else branch.
        val solar = try { SolarDay.fromYmd(y, m, d) } catch (_: Exception) { null }
        val lunar = solar?.lunarDay
        val lm = lunar?.lunarMonth
        // 优先使用本地化资源，无上下文时使用默认中文
        val firstDayName = AppContextHolder.appContext?.getString(R.string.s112_初一) ?: "初一"
        val fmtRun = AppContextHolder.appContext?.getString(R.string.s113_闰) ?: "闰%1\$s"
        val dayName = lunar?.name ?: ""
        // tyme4j's month name already carries 闰; the plain name takes the localized leap format below.
        var lunarDate = lm?.let { LunarMonth.NAMES[it.month - 1] } ?: ""
        val leap = lm?.isLeap ?: false
        // The lunar day name is compared with the localized first-day string. With the default
        // format, month 二月 and day 十五 give 二月十五, or 闰二月十五 in a leap month. On the first day the
        // result is only 二月 or 闰二月.
        if (dayName == firstDayName) {
            // 农历初一情况,只显示月名字。
            if (leap) {
                // 闰月在月之前
                lunarDate = String.format(fmtRun, lunarDate)
            }
        } else if (leap) {
            lunarDate = String.format(fmtRun, lunarDate) + dayName
        } else {
            lunarDate += dayName
        }

        val solarDate = "$m/$d"
        provideContent { Widget3x2Content(list, solarDate, lunarDate) }
    }

    @Composable
    fun Widget3x2Content(list: List<Birthday>, solarDate: String, lunarDate: String) {
        Column(
            modifier = GlanceModifier.fillMaxSize().padding(6.dp)
                .clickable(actionStartActivity<MainActivity>()),
        ) {
            BirthdayDateContent(list, solarDate, lunarDate)
        }
    }

    /** The compiled form that the Java lambdas call. */
    @Composable
    fun content(list: List<Birthday>, solarDate: String, lunarDate: String, composer: Composer, changed: Int) =
        Widget3x2Content(list, solarDate, lunarDate)
}
