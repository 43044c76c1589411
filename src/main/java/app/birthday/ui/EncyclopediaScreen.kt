/*
 * The fun encyclopedia: a full screen with three tabs, the twelve Chinese zodiac signs, the twelve
 * star signs and the twenty-four solar terms. Its lists are built from the app's own tables: the
 * zodiac from the earthly branches (with the avatar's emoji), the star signs from
 * BaseCalendar.getConstellation's date table and texts, and the solar terms with their three
 * phenologies from the calendar library. The solar-term tab tags the term that today falls in.
 * The trailing composer parameters only serve the compiled-form Java callers.
 */
package app.birthday.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.pelralin.birthday.R
import com.pelralin.birthday.calendar.BaseCalendar
import com.tyme.culture.phenology.Phenology
import com.tyme.sixtycycle.EarthBranch
import com.tyme.solar.SolarDay
import com.tyme.solar.SolarTerm
import ui.components.getZodiacEmoji
import ui.components.zodiacSymbol
import java.util.Calendar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EncyclopediaScreen(
    onBack: () -> Unit,
    tabs: List<String> = listOf(stringResource(R.string.s157_生肖), "星座", stringResource(R.string.s179_节气)),
    composer: Composer? = null,
    `$changed`: Int = 0,
) {
    val selectedTab = remember { mutableStateOf(0) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = EncyclopediaScreenLambdas.title,
                navigationIcon = { IconButton(onClick = onBack, content = EncyclopediaScreenLambdas.navigationIcon) },
            )
        },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            TabRow(selectedTabIndex = selectedTab.value) {
                tabs.forEachIndexed { index, title ->
                    Tab(selected = selectedTab.value == index, onClick = { selectedTab.value = index }, text = { Text(title) })
                }
            }
            when (selectedTab.value) {
                0 -> ZodiacTab(remember { zodiacInfos() })
                1 -> ConstellationTab(remember { constellationInfos() })
                else -> SolarTermTab(remember { SolarDay.fromYmd(todayField(Calendar.YEAR), todayField(Calendar.MONTH) + 1, todayField(Calendar.DAY_OF_MONTH)).getTermDay().getSolarTerm().getName() })
            }
        }
    }
}

@Composable
fun ZodiacTab(items: List<ZodiacInfo>, composer: Composer? = null, `$changed`: Int = 0) {
    EncyclopediaList(items) { info ->
        Text("${info.emoji} ${info.name}", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        Text("${info.earthBranch} · ${info.timeRange}", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodyMedium)
        if (info.story.isNotEmpty()) Text(info.story, style = MaterialTheme.typography.bodyMedium)
        Text(info.traits, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
internal fun ConstellationTab(items: List<ConstellationInfo>, composer: Composer? = null, `$changed`: Int = 0) {
    EncyclopediaList(items) { info ->
        Text("${info.symbol} ${info.name}", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        Text("${info.dateRange} · ${info.element}", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodyMedium)
        Text(info.traits, style = MaterialTheme.typography.bodyMedium)
        if (info.myth.isNotEmpty()) Text(info.myth, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    }
}

/** Lists the 24 solar terms from 立春 on, after the solar-term song; todayTerm's card is tagged 今日. */
@Composable
fun SolarTermTab(todayTerm: String, composer: Composer? = null, `$changed`: Int = 0) {
    val terms = remember { solarTermInfos() }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { Card(modifier = Modifier.fillMaxWidth(), content = ButtonLabelContent(28)) }
        items(terms) { term ->
            Card(modifier = Modifier.fillMaxWidth()) {
                with(SolarTermCardContent(term, term.name == todayTerm)) { invoke() }
            }
        }
    }
}

/** One card per entry, in a padded column. */
@Composable
private fun <T> EncyclopediaList(items: List<T>, content: @Composable (T) -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items(items) { info ->
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) { content(info) }
            }
        }
    }
}

private fun todayField(field: Int) = Calendar.getInstance().get(field)

/** The twelve signs in branch order 子..亥; each branch's double hour starts at 23:00 for 子. */
internal fun zodiacInfos(): List<ZodiacInfo> = (0 until 12).map { i ->
    val branch = EarthBranch.fromIndex(i)
    val name = branch.getZodiac().getName()
    ZodiacInfo(
        name = name,
        emoji = getZodiacEmoji(name),
        order = i + 1,
        earthBranch = branch.getName(),
        timeRange = "${branch.getName()}时 %02d:00-%02d:00".format((2 * i + 23) % 24, (2 * i + 1) % 24),
        story = "",
        traits = "五行属${branch.getElement().getName()}，与${branch.getCombine().getZodiac().getName()}六合，" +
            "与${branch.getOpposite().getZodiac().getName()}相冲",
    )
}

/**
 * The twelve star signs from 白羊座 on, read from BaseCalendar's table: a year's days from March 21
 * are grouped by the sign they fall in; the first line of its text is the name, the rest its traits.
 */
internal fun constellationInfos(): List<ConstellationInfo> {
    val start = SolarDay.fromYmd(2023, 3, 21)
    val days = (0 until 366).map { start.next(it) }
    val runs = days.fold(mutableListOf<MutableList<SolarDay>>()) { acc, day ->
        val sign = BaseCalendar.getConstellation(day.getMonth(), day.getDay())
        if (acc.isEmpty() || BaseCalendar.getConstellation(acc.last()[0].getMonth(), acc.last()[0].getDay()) != sign) {
            acc.add(mutableListOf())
        }
        acc.last().add(day)
        acc
    }.take(12)
    val elements = listOf("火象星座", "土象星座", "风象星座", "水象星座")
    return runs.mapIndexed { i, run ->
        val first = run.first()
        val last = run.last()
        val text = BaseCalendar.getConstellation(first.getMonth(), first.getDay())
        ConstellationInfo(
            name = text.substringBefore('\n'),
            // The avatar's symbol table draws some borders a day apart, so it is asked mid-sign.
            symbol = run[run.size / 2].let { zodiacSymbol(it.getMonth(), it.getDay()) },
            dateRange = "${first.getMonth()}月${first.getDay()}日-${last.getMonth()}月${last.getDay()}日",
            element = elements[i % 4],
            traits = text.substringAfter('\n', ""),
            myth = "",
        )
    }
}

/**
 * The 24 terms from 立春 (library index 3) on. Term i begins when the sun reaches ecliptic
 * longitude 270° + 15°·i, and its three phenologies are the library's phenologies 3i..3i+2.
 */
internal fun solarTermInfos(): List<SolarTermInfo> = (0 until 24).map { n ->
    val i = (n + 3) % 24
    val term = SolarTerm.fromIndex(2000, i)
    val season = "春夏秋冬"[n / 6] + "季"
    SolarTermInfo(
        name = term.getName(),
        season = season,
        meaning = "太阳到达黄经${(270 + 15 * i) % 360}°，${season}的${if (term.isJie()) "节" else "中气"}",
        phenology = (0 until 3).joinToString("，") { Phenology.fromIndex(2000, 3 * i + it).getName() },
    )
}
