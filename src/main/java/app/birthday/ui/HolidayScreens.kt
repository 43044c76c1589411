/*
 * Shows a holiday screen with year chips, region chips and a scrolling list of holiday cards.
 * HolidayListScreen keeps the chosen year index and region index in remembered state. It fetches
 * and sorts the holidays for that pair and passes them, with today's month and day, to
 * HolidayItemContent. HolidayItemContent then calls HolidayItem for each row. HolidayItem picks
 * the card colour from the two flags, and HolidayItemBody styles the name, date and emoji from the
 * same flags.
 */
@file:JvmName("HolidayScreens")

package app.birthday.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.pelralin.birthday.R
import com.pelralin.birthday.calendar.RegionHolidays

/**
 * Renders one holiday as a flat card. isToday takes priority, so a row with both flags set gets
 * primaryContainer rather than the faded surfaceVariant.
 */
@Composable
fun HolidayItem(
    holiday: RegionHolidays.Holiday,
    isCurrent: Boolean,
    isToday: Boolean,
    composer: Composer? = null,
    `$changed`: Int = 0,
) {
    val bgColor = when {
        isToday -> MaterialTheme.colorScheme.primaryContainer
        isCurrent -> MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
        else -> MaterialTheme.colorScheme.surfaceContainerLow
    }

    // Elevation 0 and no border leave the colour as the only cue that separates rows.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = bgColor),
        elevation = CardDefaults.cardElevation(0.dp),
        border = null,
    ) {
        HolidayItemBody(
            holiday = holiday,
            isCurrent = isCurrent,
            isSelected = isToday,
        )
    }
}

/**
 * isSelected bolds the name and replaces the date with the fixed label 今天. isCurrent strikes the
 * name through and mutes the name colour, the date colour and the emoji.
 */
@Composable
private fun HolidayItemBody(
    holiday: RegionHolidays.Holiday,
    isCurrent: Boolean,
    isSelected: Boolean,
) {
    ListItem(
        headlineContent = {
            Text(
                text = holiday.name,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                textDecoration = if (isCurrent) TextDecoration.LineThrough else null,
                color = if (isCurrent && !isSelected) {
                    // Muted only for an isCurrent row that is not selected; a selected row keeps
                    // onSurface even while struck through.
                    MaterialTheme.colorScheme.onSurfaceVariant
                } else {
                    MaterialTheme.colorScheme.onSurface
                },
            )
        },
        supportingContent = {
            Text(
                text = if (isSelected) "今天" else "${holiday.month}月${holiday.day}日",
                style = MaterialTheme.typography.labelSmall,
                color = when {
                    // Checked before isCurrent, so a selected row's label always uses the
                    // colour made for its primaryContainer card.
                    isSelected -> MaterialTheme.colorScheme.onPrimaryContainer
                    isCurrent -> MaterialTheme.colorScheme.outline
                    else -> MaterialTheme.colorScheme.onSurfaceVariant
                },
            )
        },
        leadingContent = {
            Box {
                // Follows the same rule as the name colour: the emoji drops to half opacity only
                // for an isCurrent row that is not selected.
                Text(
                    text = holiday.emoji,
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.alpha(if (isCurrent && !isSelected) 0.5f else 1f),
                )
            }
        },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HolidayListScreen(onDismiss: () -> Unit) {
    // Read on each recomposition; the year options are rebuilt only when this value changes.
    val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
    // Four years around the current one: for year Y the chips read Y-1, Y, Y+1 and Y+2.
    val yearOptions = remember(year) {
        (year - 1..year + 2).toList()
    }
    // Starts at 1, the current year's position in yearOptions. The index is not reset when year
    // changes, so it keeps pointing at the same position in the new list.
    var selectedYearIndex by remember { mutableStateOf(1) }
    val selectedYear = yearOptions[selectedYearIndex]

    // Rebuilt on every recomposition because stringResource is read inside composition; the order
    // here fixes each chip's index.
    val regions = listOf(
        RegionOption("CN", stringResource(R.string.s220_中国大陆)),
        RegionOption("HK", stringResource(R.string.s221_香港)),
        RegionOption("TW", stringResource(R.string.s222_台湾)),
        RegionOption("MY", stringResource(R.string.s392_马来西亚)),
        RegionOption("SG", stringResource(R.string.s393_新加坡)),
        RegionOption("US", stringResource(R.string.s224_美国)),
        RegionOption("CA", stringResource(R.string.s223_加拿大)),
        RegionOption("JP", stringResource(R.string.s404_日本)),
        RegionOption("KR", stringResource(R.string.s405_韩国)),
    )
    // Index 0 selects the first entry, CN, on first display.
    var selectedRegionIdx by remember { mutableStateOf(0) }

    // Fetched again only when the region index or the year changes. Sorting by month and then day
    // keeps calendar order, for example 1/1, then 2/10, then 10/1.
    val holidays = remember(selectedRegionIdx, selectedYear) {
        RegionHolidays.getHolidays(regions[selectedRegionIdx].code, selectedYear)
            .sortedWith(compareBy({ it.month }, { it.day }))
    }

    val todayCal = java.util.Calendar.getInstance()
    // Calendar.MONTH is zero-based, so one is added to match holiday.month; January reads 0 and
    // becomes 1.
    val todayMonth = todayCal.get(java.util.Calendar.MONTH) + 1
    val todayDay = todayCal.get(java.util.Calendar.DAY_OF_MONTH)
    // Past and today's holidays are marked only in the current year; every row in other years
    // stays plain.
    val isCurrentYear = selectedYear == year

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.s315_节假日)) },
                navigationIcon = {
                    FilledTonalIconButton(onClick = onDismiss) {
                        Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = stringResource(R.string.s1_返回))
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Spacer(Modifier.height(4.dp))

            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A tap stores the chip's index, and selectedYear is read back from yearOptions,
                // which changes a holidays key and so triggers a new fetch.
                yearOptions.forEachIndexed { idx, y ->
                    FilterChip(
                        selected = selectedYearIndex == idx,
                        onClick = { selectedYearIndex = idx },
                        label = { Text("$y") },
                    )
                }
            }

            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A tap stores the region index, which is the other key of the holidays remember.
                items(regions.size) { idx ->
                    FilterChip(
                        selected = selectedRegionIdx == idx,
                        onClick = { selectedRegionIdx = idx },
                        label = { Text(regions[idx].label) },
                    )
                }
            }

            HorizontalDivider()

            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 32.dp),
            ) {
                // One HolidayItemContent serves every row and captures this composition's holidays
                // and today values; rows have no keys, so item identity follows position.
                val itemContent = HolidayItemContent(holidays, isCurrentYear, todayMonth, todayDay)
                items(holidays.size) { idx ->
                    with(itemContent) { invoke(idx) }
                }
            }
        }
    }
}
