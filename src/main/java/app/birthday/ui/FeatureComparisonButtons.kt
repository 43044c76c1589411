/*
 * Builds, but does not compose, a button slot for the feature comparison: with compact false it
 * shows dismiss and confirm buttons 8 dp apart, otherwise only one text button wired to
 * onSingleAction.
 */
package app.birthday.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

fun featureComparisonButtons(
    compact: Boolean,
    onSingleAction: () -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
): @Composable () -> Unit = {
    if (!compact) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onDismiss, content = AppIcons.dismissButtonLabel)
            Button(onClick = onConfirm, content = AppIcons.confirmButtonLabel)
        }
    } else {
        TextButton(onClick = onSingleAction, content = AppIcons.singleActionLabel)
    }
}
