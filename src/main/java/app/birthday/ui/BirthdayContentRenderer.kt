/*
 * Draws one of several layouts chosen by kind. Kinds 0 to 2 draw a list section header that
 * carries the record count, and the other kinds fill Glance widget bodies from the same records.
 * Kind 3 and any kind above 4 stack one row per record and pass each row's contents to
 * ContentLambda with a layout code of 6 or 7. Kind 4 shows only the first record's name and how
 * many days remain. The widget kinds read strings through AppContextHolder and fall back to
 * built-in Chinese text when no context is held.
 */
package app.birthday.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import core.AppContextHolder
import com.pelralin.birthday.R
import com.pelralin.birthday.data.BirthdayRecord

/** 生日列表的分区标题，以及各尺寸小部件的内容 */
internal class BirthdayContentRenderer(
    private val records: List<BirthdayRecord>,
    private val kind: Int,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
            // Only kind 4 reads scope, because it needs the RowScope it is called in.
            when (kind) {
                0 -> {
                    SectionHeader(stringResource(R.string.s037_近期生日), records.size)}
                1 -> {
                    // Kind 1 passes showCount = false so no count is shown, and kind 2 instead
                    // highlights its header.
                    SectionHeader(stringResource(R.string.s031_更多), records.size, showCount = false)}
                2 -> {
                    SectionHeader(stringResource(R.string.s058_今天生日), records.size, highlighted = true)}
                3 -> {
                    // When the held context is null, getString is skipped and the literal fallback
                    // text is shown.
                    val context = AppContextHolder.context
                    if (records.isEmpty()) {
                        Text(
                            text = context?.getString(R.string.widget_no_birthday) ?: "暂无生日记录",
                            style = TextStyle(
                                fontWeight = FontWeight.Medium,
                            ),
                        )
                    } else {
                        records.forEach { record ->
                            Row(
                                modifier = GlanceModifier
                                    .fillMaxWidth()
                                    .height(24.dp)
                                    .padding(vertical = 2.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                /**
                                 * A ContentLambda is built for each record and is invoked with
                                 * this Row's RowScope as its argument.
                                 */
                                ContentLambda(record, 6)(this, Composition.current, 0)
                            }
                            // last() cannot fail because the list is non-empty here. The
                            // comparison uses equals, so any record equal to the last one also
                            // gets no spacer after it.
                            if (record != records.last()) {
                                Spacer(modifier = GlanceModifier.height(2.dp))
                            }
                        }
                    }
                }
                4 -> {
                    // In this mode the caller must pass a RowScope as scope, otherwise the cast
                    // throws ClassCastException.
                    val rowScope = scope as RowScope
                    val context = AppContextHolder.context
                    if (records.isEmpty()) {
                        Text(
                            text = context?.getString(R.string.widget_no_birthday) ?: "暂无生日记录",
                            style = TextStyle(
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium,
                            ),
                        )
                    } else {
                        // Only records[0] is shown, in whatever order the caller supplied the
                        // list.
                        val first = records[0]
                        // defaultWeight lets the name take the row's leftover width, which pushes
                        // the day count to the end of the row.
                        Text(
                            text = first.name,
                            modifier = with(rowScope) { GlanceModifier.defaultWeight() },
                            style = TextStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                            ),
                        )
                        // Days left of 0, 1 and 2 get word forms, and any other value goes into a
                        // formatted string: for example, 5 fills R.string.s085_天 with 5, or
                        // becomes "5天后" when there is no context.
                        val dayLeftText = when (first.dayLeft) {
                            0 -> context?.getString(R.string.s231_今天) ?: "今天"
                            1 -> context?.getString(R.string.s083_明天) ?: "明天"
                            2 -> context?.getString(R.string.s084_后天) ?: "后天"
                            else ->
                                context?.getString(R.string.s085_天, first.dayLeft)
                                    ?: "${first.dayLeft}天后"
                        }
                        Text(
                            text = dayLeftText,
                            style = TextStyle(
                                fontSize = 13.sp,
                            ),
                        )
                    }
                }
                else -> {
                    // Any kind other than 0 to 4 lands here, giving a denser list with 22dp rows,
                    // 1dp padding, smaller empty-state text and layout code 7 for ContentLambda.
                    val context = AppContextHolder.context
                    if (records.isEmpty()) {
                        Text(
                            text = context?.getString(R.string.widget_no_birthday) ?: "暂无生日记录",
                            style = TextStyle(
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                            ),
                        )
                    } else {
                        records.forEach { record ->
                            Row(
                                modifier = GlanceModifier
                                    .fillMaxWidth()
                                    .height(22.dp)
                                    .padding(vertical = 1.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                ContentLambda(record, 7)(this, Composition.current, 0)
                            }
                            if (record != records.last()) {
                                Spacer(modifier = GlanceModifier.height(2.dp))
                            }
                        }
                    }
                }
            }
    }
}
