/*
 * Shared composable lambdas of the record screens (edit form, search page), each built
 * once from the body class that draws it, under the key its trace label names.
 */
package app.birthday.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import com.pelralin.birthday.R

/** Labels of the edit form's fields and chips, and the Pro button beside the default alarm time. */
object ComposableLambdas {
    @JvmField val nameFieldLabel = ComposableLambda(-822927322, ScreenLabelContent(14))
    @JvmField val solarChipLabel = ComposableLambda(310873353, ScreenLabelContent(15))
    @JvmField val lunarChipLabel = ComposableLambda(1594509106, ScreenLabelContent(16))
    @JvmField val yearFieldLabel = ComposableLambda(-1950410545, ScreenLabelContent(17))
    @JvmField val monthFieldLabel = ComposableLambda(-1452086582, ScreenLabelContent(18))
    @JvmField val dayFieldLabel = ComposableLambda(-645528461, ScreenLabelContent(19))
    @JvmField val hourFieldLabel = ComposableLambda(2098204692, ScreenLabelContent(20))
    @JvmField val minuteFieldLabel = ComposableLambda(647412541, ScreenLabelContent(21))
    @JvmField val timeButtonContent = ComposableLambda(27, ButtonLabelContent(27))
}

/** The name field's label on the search page. */
object SearchNameDialogLabel {
    @JvmField val label = ComposableLambda(206) { Text(stringResource(R.string.s206_姓名)) }
}
