/*
 * Renders the detail panel for one selected calendar day: a heading with the solar date, a line
 * with the weekday and lunar date, optional rows for the day's cycle names, festivals and
 * holidays, and then an almanac section. SelectedDayDetails carries every value already computed,
 * so Content only reads fields and decides which rows appear, and it keeps no state between
 * recompositions. A nullable string or an empty list suppresses its row. showAlmanac switches the
 * almanac section between the real rows and a blurred placeholder followed by a clickable card
 * that calls onClick.
 */
package app.birthday.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.tyme.holiday.LegalHoliday
import com.tyme.lunar.LunarDay
import com.tyme.lunar.LunarMonth
import com.tyme.lunar.LunarYear
import com.pelralin.birthday.R

/**
 * Immutable bundle of display values for one day: every field is a val, so showing a different day
 * means building a new instance. The lunar objects supply their names through getName, and each
 * regionalHolidays entry is a label/value pair. onClick is read only in the locked branch, where
 * showAlmanac is false.
 */
class SelectedDayDetails(
    val year: Int,
    val month: Int,
    val day: Int,
    val weekdayName: String,
    val lunarYear: LunarYear,
    val lunarMonth: LunarMonth,
    val lunarDay: LunarDay,
    val ganZhi: String?,
    val zodiac: String?,
    val solarTerm: String?,
    val solarFestival: String?,
    val lunarFestival: String?,
    val legalHoliday: LegalHoliday?,
    val regionalHolidays: ArrayList<Pair<String, String>>,
    val showAlmanac: Boolean,
    val suitableActivities: List<String>,
    val avoidedActivities: List<String>,
    val luckyGods: List<String>,
    val unluckyGods: List<String>,
    val dayOfficer: String?,
    val dayFortune: String?,
    val clash: String?,
    val naYin: String?,
    val fetalGod: String?,
    val pengZuTaboo: String?,
    val onClick: () -> Unit
) {
    /**
     * Declared as an extension on ColumnScope, so it can only be called inside a column. It builds
     * the panel top to bottom in a fixed order. A day with no cycle names, festival, term or
     * holiday shows just the heading, the lunar line, the dividers and the almanac heading.
     */
    @Composable
    fun ColumnScope.Content() {
                        // 16 dp of inner padding and 8 dp between children; the nested placeholder
                        // Column uses its own 4 dp spacing.
                        Column(
                            modifier = Modifier.padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The resource is formatted with year, month and day as three
                            // positional arguments in that order.
                            Text(
                                text = stringResource(R.string.s126_年月日, year, month, day),
                                style = MaterialTheme.typography.titleLarge,
                                fontWeight = FontWeight.Bold
                            )
                            // A non-leap month contributes an empty string, so the lunar line
                            // simply lacks the marker; a leap month supplies the s128 text as the
                            // third format argument.
                            val leap = if (lunarMonth.isLeap) stringResource(R.string.s128_闰) else ""
                            // These five values fill the s127 pattern positionally (weekday, lunar
                            // year name, leap marker, lunar month name, lunar day name), so their
                            // order must match the placeholders in the resource.
                            Text(
                                text = String.format(stringResource(R.string.s127_农历日期), weekdayName, lunarYear.getName(), leap, lunarMonth.getName(), lunarDay.getName()),
                                style = MaterialTheme.typography.bodyLarge,
                                color = MaterialTheme.colorScheme.primary
                            )
                            
                            HorizontalDivider()

                            if (ganZhi != null) {
                                DetailRow(stringResource(R.string.s129_干支), ganZhi)
                            }
                            if (zodiac != null) {
                                // zodiac is not shown on its own; it is passed as the format
                                // argument of s130, and that result becomes the row value.
                                DetailRow(stringResource(R.string.s157_生肖), stringResource(R.string.s130_属, zodiac))
                            }
                            if (solarTerm != null) {
                                DetailRow(stringResource(R.string.s179_节气), solarTerm, Color(0xFFE65100))
                            }
                            if (solarFestival != null) {
                                DetailRow(stringResource(R.string.s131_公历节日), solarFestival, Color(0xFFD32F2F))
                            }
                            if (lunarFestival != null) {
                                DetailRow(stringResource(R.string.s132_农历节日), lunarFestival, Color(0xFFD32F2F))
                            }
                            // isWork drives both the text and the color. When true, the row uses
                            // s134 and the same color as the festival rows. When false, it uses
                            // s135 and the same color as suitable activities. For a name "X" with
                            // isWork true, the value is "X (" followed by the s134 text and ")".
                            if (legalHoliday != null) {
                                val name = legalHoliday.name
                                val status = if (legalHoliday.isWork) stringResource(R.string.s134_调班) else stringResource(R.string.s135_休息)
                                val color = if (legalHoliday.isWork) Color(0xFFD32F2F) else Color(0xFF2E7D32)
                                DetailRow(stringResource(R.string.s133_法定假日), "$name ($status)", color)
                            }

                            // The divider and section heading appear only when there is at least
                            // one entry. Each Pair renders its first element as the label and its
                            // second as the value, all in one shared color.
                            if (regionalHolidays.isNotEmpty()) {
                                HorizontalDivider()
                                Text(stringResource(R.string.s136_地区公共假日), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
                                for (holiday in regionalHolidays) {
                                    DetailRow(holiday.first, holiday.second, Color(0xFF1565C0))
                                }
                            }

                            // The almanac heading is drawn whether or not showAlmanac is true, so
                            // the section title stays visible in the locked state too.
                            HorizontalDivider()
                            Text(stringResource(R.string.s137_黄历), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)

                            if (showAlmanac) {
                                // The activity and god lists are joined with "、". An empty list
                                // drops its rows, so with every list empty and every string null,
                                // only the almanac heading remains.
                                if (suitableActivities.isNotEmpty()) {
                                    Text(stringResource(R.string.s138_宜), style = MaterialTheme.typography.bodyMedium, color = Color(0xFF2E7D32), fontWeight = FontWeight.Bold)
                                    Text(suitableActivities.joinToString("、"), modifier = Modifier.padding(start = 16.dp), style = MaterialTheme.typography.bodyMedium, color = Color(0xFF2E7D32))
                                }
                                if (avoidedActivities.isNotEmpty()) {
                                    Text(stringResource(R.string.s139_忌), style = MaterialTheme.typography.bodyMedium, color = Color(0xFFD32F2F), fontWeight = FontWeight.Bold)
                                    Text(avoidedActivities.joinToString("、"), modifier = Modifier.padding(start = 16.dp), style = MaterialTheme.typography.bodyMedium, color = Color(0xFFD32F2F))
                                }
                                if (luckyGods.isNotEmpty()) {
                                    DetailRow(stringResource(R.string.s140_吉神宜趋), luckyGods.joinToString("、"), Color(0xFF2E7D32))
                                }
                                if (unluckyGods.isNotEmpty()) {
                                    DetailRow(stringResource(R.string.s141_凶神宜忌), unluckyGods.joinToString("、"), Color(0xFFD32F2F))
                                }

                                // These six single-value almanac fields follow the same rule as
                                // the rows above the divider: a null value skips its row.
                                if (dayOfficer != null) {
                                    DetailRow(stringResource(R.string.s142_建除十二神), dayOfficer)
                                }
                                if (dayFortune != null) {
                                    DetailRow(stringResource(R.string.s143_黄道黑道), dayFortune)
                                }
                                if (clash != null) {
                                    DetailRow(stringResource(R.string.s144_冲煞), clash)
                                }
                                if (naYin != null) {
                                    DetailRow(stringResource(R.string.s145_纳音), naYin)
                                }
                                if (fetalGod != null) {
                                    DetailRow(stringResource(R.string.s146_胎神), fetalGod)
                                }
                                if (pengZuTaboo != null) {
                                    DetailRow(stringResource(R.string.s147_彭祖百忌), pengZuTaboo)
                                }
                            } else {
                                // 模糊效果
                                Box(modifier = Modifier.fillMaxWidth().blur(8.dp).alpha(0.3f)) {
                                    // The placeholder repeats the real branch's labels in the same
                                    // order, each followed by a bullet string instead of data. The
                                    // enclosing Box draws it blurred by 8 dp at 0.3 alpha. Adding
                                    // or removing a real almanac row means editing this list as
                                    // well if the two are to stay in step.
                                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                                        Text(stringResource(R.string.s138_宜) + ": ••••", style = MaterialTheme.typography.bodyMedium)
                                        Text(stringResource(R.string.s139_忌) + ": ••••", style = MaterialTheme.typography.bodyMedium)
                                        DetailRow(stringResource(R.string.s140_吉神宜趋), "••••")
                                        DetailRow(stringResource(R.string.s141_凶神宜忌), "••••")
                                        DetailRow(stringResource(R.string.s142_建除十二神), "••••")
                                        DetailRow(stringResource(R.string.s143_黄道黑道), "••••")
                                        DetailRow(stringResource(R.string.s144_冲煞), "••••")
                                        DetailRow(stringResource(R.string.s145_纳音), "••••")
                                        DetailRow(stringResource(R.string.s146_胎神), "••••")
                                        DetailRow(stringResource(R.string.s147_彭祖百忌), "••••")
                                    }
                                }
                                
                                // Separates the blurred block from the card by 8 dp on top of the
                                // column's own spacing.
                                Spacer(Modifier.height(8.dp))
                                // This card is the only place where onClick is wired. It spans the
                                // full width, uses tertiaryContainer as its background, and takes
                                // its body from lockedAlmanacCardContent.
                                Card(
                                    onClick = onClick,
                                    modifier = Modifier.fillMaxWidth(),
                                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer),
                                    content = lockedAlmanacCardContent
                                )
                            }
                        }
                }
    }

/** The lock card's body: the almanac is for Pro users, and a tap on the card leads to Pro. */
val lockedAlmanacCardContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(R.string.s339_黄历锁定提示),
        modifier = Modifier.padding(16.dp),
        style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.onTertiaryContainer,
    )
}
