/*
 * Renders the historical-events screen for one calendar day. OnThisDayScreen loads the data for
 * the given month and day inside a LaunchedEffect, then shows a loading text, an empty-state text,
 * or one Section per data section. Each Section prints its label followed by at most
 * MAX_ON_THIS_DAY_ITEMS cards, and adds a count note when the list is longer. EventCard chooses
 * the content composable from the item's subtype, and it becomes clickable only when the item
 * carries an http or https URL.
 */
package app.birthday.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.pelralin.birthday.R
import com.pelralin.birthday.data.OnThisDayRepository

@Composable
fun EventCard(item: OnThisDayRepository.OnThisDayItem, composer: Composer? = null, changed: Int = 0) {
    // The context is read during composition so that the click lambda can later hand it to
    // openLink.
    val context = LocalContext.current
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                // 仅 http/https 链接可点击打开
                if (item.url.isNotEmpty() && (item.url.startsWith("http://") || item.url.startsWith("https://"))) {
                    Modifier.clickable { openLink(context, item.url, useInnerBrowser = false) }
                } else Modifier
            ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        // Dispatches on the concrete item subtype, so each kind of entry gets its own layout
        // inside the same card frame.
        when (item) {
            is OnThisDayRepository.Born -> BornContent(item)
            is OnThisDayRepository.Died -> DiedContent(item)
            is OnThisDayRepository.Event -> EventContentView(item)
            is OnThisDayRepository.Holiday -> HolidayContent(item)
            is OnThisDayRepository.Selected -> SelectedEventContent(item)
            is OnThisDayRepository.Festival -> FestivalContent(item)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OnThisDayScreen(month: Int, day: Int, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // The remember call has no keys, so the state survives recomposition. When month or day
    // changes, the previous day's data stays on screen until the new load assigns its result,
    // because the state is not reset to null.
    val dataState = remember { mutableStateOf<OnThisDayRepository.OnThisDayData?>(null) }

    // The effect is keyed on month and day. A change to either cancels the running load and starts
    // a new one, and leaving composition cancels it as well.
    LaunchedEffect(month, day) {
        OnThisDayLoader(context, month, day, dataState)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.s933_n月n日历史上的今天, month, day)) },
                navigationIcon = {
                    IconButton(onClick = onDismiss) { Icon(Icons.Default.Close, stringResource(R.string.s146_close)) }
                },
                colors = dlgTopAppBarColors()
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(horizontal = 16.dp, vertical = 6.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            when {
                // A null value covers the time before the first load result is assigned.
                dataState.value == null -> {
                    Text(stringResource(R.string.s002_加载中), color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                else -> {
                    // This branch runs only after the null case above has been ruled out for the
                    // value read there.
                    val data = dataState.value!!
                    if (data.isEmpty) {
                        Text(stringResource(R.string.s934_暂无历史上的今天数据), color = MaterialTheme.colorScheme.onSurfaceVariant)
                    } else {
                        data.sections.forEach { section ->
                            Section(section.labelZh, section.items)
                        }
                    }
                }
            }
        }
    }
}

/** OnThisDayScreen in the parameter order its compiled-form (Java) callers use. */
@Composable
fun OnThisDayScreen(month: Int, onDismiss: () -> Unit, composer: Composer?, day: Int, changed: Int) =
    OnThisDayScreen(month, day, onDismiss)

@Composable
fun Section(
    labelZh: String,
    items: List<OnThisDayRepository.OnThisDayItem>,
    composer: Composer? = null,
    changed: Int = 0,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            labelZh,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.primary
        )
        // For example, a section with 35 items shows cards for the first 20 only.
        items.take(MAX_ON_THIS_DAY_ITEMS).forEach { item ->
            EventCard(item)
        }
        // Continuing the example, 35 is greater than 20, so the note is shown with 35 as its
        // format argument. A section with exactly 20 items shows no note.
        if (items.size > MAX_ON_THIS_DAY_ITEMS) {
            Text(stringResource(R.string.s249_共条仅显示前, items.size), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

// Every kind of entry shares the one event card layout.
@Composable private fun ColumnScope.BornContent(item: OnThisDayRepository.Born) = eventCardContent(item)(this)
@Composable private fun ColumnScope.DiedContent(item: OnThisDayRepository.Died) = eventCardContent(item)(this)
@Composable private fun ColumnScope.EventContentView(item: OnThisDayRepository.Event) = eventCardContent(item)(this)
@Composable private fun ColumnScope.HolidayContent(item: OnThisDayRepository.Holiday) = eventCardContent(item)(this)
@Composable private fun ColumnScope.SelectedEventContent(item: OnThisDayRepository.Selected) = eventCardContent(item)(this)
@Composable private fun ColumnScope.FestivalContent(item: OnThisDayRepository.Festival) = eventCardContent(item)(this)

/**
 * Opens url in a browser app, in a new task so any context can start it; a failed start is
 * ignored. The app has no browser of its own, so useInnerBrowser changes nothing.
 */
fun openLink(context: Context, url: String, useInnerBrowser: Boolean = false) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (_: Exception) {
    }
}

/** The top bar colours of the full-screen dialogs: the bar takes the surface colour. */
@Composable
fun dlgTopAppBarColors(): TopAppBarColors =
    TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface)

/**
 * This per-section cap is used both to cut the list and to decide whether the count note appears.
 */
private const val MAX_ON_THIS_DAY_ITEMS = 20
