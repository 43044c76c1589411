/*
 * Draws one solar term entry in a padded column with 8 dp spacing. A header row holds the bold
 * name, a chip whose label is ComposeContentSwitch called with the term and 3, and, only when
 * showTag is true, a second chip in highlight colors. Below a divider come two sections, each a
 * bold primary-colored heading from string resources followed by the term's meaning or phenology
 * text. All content is read from term and showTag, and the class keeps no state of its own.
 */
package app.birthday.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.pelralin.birthday.R

internal class SolarTermCardContent(
    private val term: SolarTermInfo,
    private val showTag: Boolean,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = term.name,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                )
                // Both chips are given ClickAction with nothing to run, so tapping either one does
                // nothing. The first shows the term's season.
                AssistChip(
                    onClick = ClickAction(null, 19),
                    label = ComposableLambdaKt.composableLambdaInstance(-1084292962, false, ComposeContentSwitch(term, 3)),
                )
                if (showTag) {
                    AssistChip(
                        onClick = ClickAction(null, 19),
                        label = EncyclopediaLambdas.highlightChipLabel,
                        colors = AssistChipDefaults.assistChipColors(
                            containerColor = MaterialTheme.colorScheme.primary,
                            labelColor = MaterialTheme.colorScheme.onPrimary,
                        ),
                    )
                }
            }
            HorizontalDivider()
            Text(
                text = stringResource(R.string.s218_含义),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = term.meaning,
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                text = stringResource(R.string.s219_物候),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.Bold,
            )
            // The phenology text uses onSurfaceVariant, while the meaning uses the default color,
            // so this last section reads as secondary.
            Text(
                text = term.phenology,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
