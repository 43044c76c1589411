/*
 * Draws a two-tab batch panel whose inputs live in state objects owned by the caller, so edits
 * survive recomposition and tab switches, and the caller reads the same values. Tab 0 edits a
 * reminder switch and two text fields. Tab 1 edits seven day checkboxes. Each tab's button hands
 * its values to its own callback and then calls onDismissAction. The selected tab index alone
 * decides which body is composed below the tab row.
 */
package app.birthday.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.pelralin.birthday.R

/**
 * 批量操作页面内容面板，按标签页切换不同操作。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.BatchOpsPageContent(
        selectedTab: MutableState<Int>,
        tabTitles: List<String>,
        reminderEnabled: MutableState<Boolean>,
        hourText: MutableState<String>,
        minuteText: MutableState<String>,
        daySelections: SnapshotStateList<Boolean>,
        onSaveAction: (Boolean, Pair<String, String>) -> Unit,
        onDaysSelected: (List<Boolean>) -> Unit,
        onDismissAction: () -> Unit
) {
    // 标签栏切换不同的批量操作功能
    TabRow(selectedTabIndex = selectedTab.value) {
        // Tab indices follow the order of tabTitles, so the title at position 0 opens the reminder
        // body and the title at position 1 opens the day body.
        tabTitles.forEachIndexed { index, title ->
            Tab(
                    selected = selectedTab.value == index,
                    onClick = { selectedTab.value = index },
                    text = { Text(title) }
            )
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
    // Any index other than 0 or 1 matches no branch, so only the tab row and the spacer are shown.
    when (selectedTab.value) {
        0 -> {
            // 操作1：闹铃提醒开关，开启时显示两个输入框
            Row(verticalAlignment = Alignment.CenterVertically) {
                Switch(
                        checked = reminderEnabled.value,
                        onCheckedChange = { reminderEnabled.value = it }
                )
                Text(
                        text = stringResource(R.string.s160_闹铃提醒),
                        fontWeight = FontWeight.Medium
                )
            }
            // The fields leave the composition while the switch is off, but their text stays in
            // hourText and minuteText. Turning the switch back on shows the earlier text,
            // and saving still passes it.
            if (reminderEnabled.value) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                ) {
                    // Both fields have a fixed 80dp width, and singleLine keeps the Enter key from
                    // adding line breaks to the stored text.
                    OutlinedTextField(
                            value = hourText.value,
                            onValueChange = { hourText.value = it },
                            label = ComposableLambdas.hourFieldLabel,
                            modifier = Modifier.width(80.dp),
                            singleLine = true
                    )
                    OutlinedTextField(
                            value = minuteText.value,
                            onValueChange = { minuteText.value = it },
                            label = ComposableLambdas.minuteFieldLabel,
                            modifier = Modifier.width(80.dp),
                            singleLine = true
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The save callback runs before dismiss, so it reads the values while the panel is
            // still open. The pair is (hour, minute): with the switch on and fields "A" and
            // "B", the call is onSaveAction(true, "A" to "B").
            Button(
                    onClick = {
                        onSaveAction(reminderEnabled.value, hourText.value to minuteText.value)
                        onDismissAction()
                    },
                    modifier = Modifier.fillMaxWidth()
            ) { ButtonLabelContent(2).invoke(this) }
        }
        1 -> {
            // 操作2：勾选提醒时间（当天或提前若干天）
            Text(
                    text = stringResource(R.string.s024_选择提醒时间),
                    style = MaterialTheme.typography.labelLarge,
                    fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(4.dp))
            // These are seven labels: index 0 is the day itself and index n is n days ahead. Each
            // position lines up with the same position in daySelections.
            val days =
                    listOf(
                            stringResource(R.string.s300_当天),
                            stringResource(R.string.s301_提前1天),
                            stringResource(R.string.s302_提前2天),
                            stringResource(R.string.s303_提前3天),
                            stringResource(R.string.s304_提前4天),
                            stringResource(R.string.s305_提前5天),
                            stringResource(R.string.s306_提前6天)
                    )
            // daySelections needs at least seven entries, or daySelections[index] throws
            // IndexOutOfBoundsException during composition.
            days.forEachIndexed { index, day ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Writing into the SnapshotStateList is what redraws the checkbox, because the
                    // list is read here during composition.
                    Checkbox(
                            checked = daySelections[index],
                            onCheckedChange = { daySelections[index] = it }
                    )
                    Text(day)
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // toList hands the callback a new plain list, so edits made to daySelections later do
            // not show up in it.
            Button(
                    onClick = {
                        onDaysSelected(daySelections.toList())
                        onDismissAction()
                    },
                    modifier = Modifier.fillMaxWidth()
            ) { ButtonLabelContent(3).invoke(this) }
        }
    }
}
