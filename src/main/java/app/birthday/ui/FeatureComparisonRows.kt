/*
 * Renders a three-column comparison table and also supplies a delimiter search helper.
 * featureComparisonRows returns a composable lambda that draws a header row with an empty label
 * cell and the free and Pro captions, then a divider, then one row per triple, resolving each
 * resource id through stringResource. delimiterRangeFinder returns an extension lambda over
 * CharSequence that reports where the earliest delimiter starts and how long it is.
 */
package app.birthday.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Each item holds the string resources of (feature label, free edition value, Pro edition value)
fun featureComparisonRows(items: List<Triple<Int, Int, Int>>): @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The blank first cell keeps the header captions above the free and Pro value columns.
            Text("", Modifier.weight(1.2f))
            Text(
                text = stringResource(id = com.pelralin.birthday.R.string.s323_免费版),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
            Text(
                text = stringResource(id = com.pelralin.birthday.R.string.s324_Pro版),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium
            )
        }
        HorizontalDivider()
        // Each triple is destructured in order, so swapping the free and Pro ids swaps their
        // columns; an empty list leaves just the header and divider.
        for ((labelRes, freeRes, proRes) in items) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = labelRes),
                    modifier = Modifier.weight(1.2f),
                    style = MaterialTheme.typography.bodySmall
                )
                Text(
                    text = stringResource(id = freeRes),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                Text(
                    text = stringResource(id = proRes),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

// Finds the first of the delimiters at or after the given index; returns its index and length
fun delimiterRangeFinder(delimiters: List<String>): CharSequence.(Int) -> Pair<Int, Int>? = { currentIndex ->
    val found: Pair<Int, String>? = if (delimiters.size == 1) {
        // With exactly one delimiter, the search is a plain indexOf starting from currentIndex.
        val def = delimiters.single()
        val index = indexOf(def, currentIndex)
        if (index >= 0) index to def else null
    } else {
        var match: Pair<Int, String>? = null
        // With several delimiters, each position up to length inclusive is scanned, and the first
        // delimiter in list order that matches there wins, case-sensitively; for example,
        // delimiters "ab" and "a" on "xab" from 0 give index 1 with "ab". An empty list never
        // matches, so the result is null.
        for (index in currentIndex.coerceAtLeast(0)..length) {
            val def = delimiters.firstOrNull { it.regionMatches(0, this, index, it.length, false) }
            if (def != null) {
                match = index to def
                break
            }
        }
        match
    }
    var res: Pair<Int, Int>? = null
    if (found != null) {
        val (index, def) = found
        // The result is start and length; for example, "," found in "a,b" gives 1 to 1.
        res = index to def.length
    }
    res
}
