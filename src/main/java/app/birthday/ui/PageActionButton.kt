/*
 * The actions slot of a full-screen page's top app bar: a text button with the page's action text
 * in bold that runs onAction, shown only when both are given (as FullScreenPage draws it).
 */
package app.birthday.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

class PageActionButton(
    private val onAction: (() -> Any?)?,
    private val actionText: String?,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        if (onAction != null && actionText != null) {
            TextButton(onClick = onAction, content = TextContentLambda(actionText, 1))
        }
    }
}
