/*
 * Wraps ProBanner in an invokable class that holds its inputs. Reading isLoading and selectedDate
 * inside invoke makes the banner recompose when they change. The callbacks are remembered per
 * dependency: a permission action with code 0, and two StateSetterAction instances that differ
 * only by their code, 0 for expandedState and 1 for pickerState.
 */
package app.birthday.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

internal class BirthdayListItemContent2(
    private val isEnabled: Boolean,
    private val context: Context,
    private val viewModel: BirthdayViewModel,
    private val expandedState: MutableState<Boolean>,
    private val pickerState: MutableState<Boolean>,
    private val isLoading: State<Boolean>,
    private val selectedDate: State<Long>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val isAdFreeValue = isLoading.value
        val selectedDateValue = selectedDate.value
        // The remember keys keep the same action object across recompositions unless context or
        // viewModel changes.
        val onPermission = remember(context, viewModel) { LanguageChangeAction(context, viewModel, 0) }
        val onExpand = remember(expandedState) { StateSetterAction(expandedState, 0) }
        val onPicker = remember(pickerState) { StateSetterAction(pickerState, 1) }
        ProBanner(
            isEnabled,
            isAdFreeValue,
            selectedDateValue,
            { onPermission() },
            { onExpand() },
            { onPicker() }
        )
    }
}
