/*
 * Shows two full-width actions stacked vertically, each followed by a small hint text in the muted
 * onSurfaceVariant color, with a 10 dp gap between the pairs. Clicking the filled button runs
 * ToggleStateAction, built from enabled, the dialog, date and record states and the constant 1.
 * Clicking the outlined button runs ImportEditAction, built from the view model, the dialog state
 * and the edit and draft states. Both actions receive the same dialogVisible holder, so either one
 * can change the same dialog state.
 */
package app.birthday.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.pelralin.birthday.R

/**
 * The caller owns the MutableState holders and passes them in by reference. Writes made by the
 * click actions therefore land in the caller's state and recompose whatever reads it.
 */
private class ImportAddContent(
    private val dialogVisible: MutableState<Any?>,
    private val enabled: Boolean,
    private val selectedDate: MutableState<Any?>,
    private val selectedRecord: MutableState<Any?>,
    private val viewModel: BirthdayViewModel,
    private val editState: MutableState<Any?>,
    private val draftState: MutableState<Any?>,
) {
    @Composable
    operator fun invoke() {
        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            Button(
                onClick = ToggleStateAction(enabled, dialogVisible, selectedDate, selectedRecord, 1),
                modifier = Modifier.fillMaxWidth(),
                content = AddDialogLabels.importButtonLabel,
            )
            Text(
                text = stringResource(R.string.s390_导入说明),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(modifier = Modifier.height(10.dp))
            OutlinedButton(
                onClick = ImportEditAction(viewModel, dialogVisible, editState, draftState),
                modifier = Modifier.fillMaxWidth(),
                content = AddDialogLabels.addButtonLabel,
            )
            Text(
                text = stringResource(R.string.s391_新增说明),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/** The manual add: closes the dialog, then opens the editor, or the record-limit dialog when the free tier is full. */
private class ImportEditAction(
    private val viewModel: BirthdayViewModel,
    private val dialogVisible: MutableState<Any?>,
    private val editState: MutableState<Any?>,
    private val limitState: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = false
        if (viewModel.canAddRecord()) editState.value = true else limitState.value = true
    }
}
