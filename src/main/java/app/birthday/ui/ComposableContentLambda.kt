/*
 * Supplies three composable slots from one class: kind 0 is a dialog button in the error color,
 * kind 1 is a checkbox list bound to a SnapshotStateMap, and any other kind is a top app bar. The
 * first and second captures are cast for the chosen kind when the slot is composed. Writes to the
 * captured state objects recompose whatever reads them. No captured callback runs during
 * composition; each is only wired into a click handler or passed on to another slot class.
 */
package app.birthday.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelralin.birthday.R

/**
 * 可组合内容：
 * kind=0 ：BirthdayCard 里错误色的 TextButton，点击先执行回调，再关闭对话框；
 * kind=1 ：RegionPickerDialog 的内容，逐项显示复选框和名称；
 * 其他 ：DetailScreen 的 TopAppBar。
 */
internal class ComposableContentLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : @Composable () -> Unit {
    /**
     * TopAppBar is an experimental Material3 API, so the else branch needs this opt-in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(): Unit {
        // Any kind other than 0 and 1, negatives included, draws the app bar.
        when (kind) {
            // first=回调、second=对话框可见标记 MutableState
            0 -> {
                val onDismiss = first as () -> Any?
                val showHolidayPickerDialog = second as MutableState<Boolean>
                // onClick runs the callback before hiding the dialog, so the dialog stays visible
                // if the callback throws.
                TextButton(
                    onClick = {
                        onDismiss.invoke()
                        showHolidayPickerDialog.value = false
                    },
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
                    content = AppIcons.holidayPickerCancelLabel
                )
            }

            // 列出各项，勾选/点击整行时切换 map 中该项的值
            // first=List<HolidayChip>、second=SnapshotStateMap
            1 -> {
                // Generic casts are unchecked, so a list with other element types fails only when
                // the loop reads an element as HolidayChip.
                val chips = first as List<HolidayChip>
                val selectedRegions = second as SnapshotStateMap<String, Boolean>
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    androidx.compose.material3.Text(
                        text = stringResource(R.string.s089_选择要显示的),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Rows follow list order. An empty list leaves only the hint text and the
                    // spacer.
                    for (chip in chips) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { selectedRegions[chip.code] = !(selectedRegions[chip.code] ?: false) }
                                .padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Checkbox(
                                checked = (selectedRegions[chip.code] ?: false),
                                onCheckedChange = CallbackLambda(0, selectedRegions, chip)
                            )
                            androidx.compose.material3.Text(
                                text = chip.label,
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }
                }
            }

            // first=导航图标的回调、second=操作区的回调
            else -> {
                // Both callbacks are passed on to other slot classes and are not called here.
                val onDismiss = first as () -> Any?
                val onEdit = second as () -> Any?
                TopAppBar(
                    title = MiscComposables.detailTitle,
                    navigationIcon = ComposeSlotLambda(7, onDismiss),
                    actions = detailTopBarActions { onEdit() }
                )
            }
        }
        return Unit
    }
}
