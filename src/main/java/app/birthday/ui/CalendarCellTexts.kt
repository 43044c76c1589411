/*
 * Provides small text composables for calendar cells. They choose their typography and their text
 * colour from the Material colour scheme, based on a highlighted flag and, for badges, on whether
 * the holiday is official.
 */
package app.birthday.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.pelralin.birthday.R
import com.pelralin.birthday.calendar.RegionHolidays

/** 卡片内的小标签文字，选中时使用次要容器字色 */
@Composable
fun DateCellLabel(text: String, highlighted: Boolean) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 1.dp),
        style = MaterialTheme.typography.labelSmall,
        fontWeight = FontWeight.Medium,
        color = if (highlighted) MaterialTheme.colorScheme.onSecondaryContainer else MaterialTheme.colorScheme.onPrimaryContainer
    )
}

/** 节假日类型标识（法定假日/大众节日） */
@Composable
fun HolidayBadge(holiday: RegionHolidays.Holiday, highlighted: Boolean = false) {
    // The badge text depends only on isOfficial. The highlighted flag affects the colour alone.
    val tag = stringResource(if (holiday.isOfficial) R.string.s395_法定假日 else R.string.s396_大众节日)
    Text(
        text = tag,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
        style = MaterialTheme.typography.labelSmall,
        color = if (highlighted) MaterialTheme.colorScheme.onSurfaceVariant
        else if (holiday.isOfficial) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onTertiaryContainer
    )
}
