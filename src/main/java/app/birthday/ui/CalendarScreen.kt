/*
 * Draws a month calendar with Chinese lunar, solar-term and almanac data, plus a detail card for
 * one chosen day. CalendarScreen holds the shown year, month, selected day and slide direction.
 * MonthNavigator, the top-bar today button and DatePickerDialog change that state, and
 * AnimatedContent redraws CalendarGrid, whose DayCell clicks set the selected day. A snapshot map
 * keyed "code-year" holds per-region holidays: CalendarScreen prunes it when the view model's
 * selected regions change, and CalendarGrid, SelectedDayDetails and RegionPickerDialog read it for
 * cell markers, detail lines and cache status. Each tyme lookup that may throw is wrapped, so a
 * failure hides only that value.
 */
package app.birthday.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Today
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.tyme.culture.pengzu.PengZu
import com.tyme.lunar.LunarDay
import com.tyme.solar.SolarDay
import com.tyme.solar.SolarMonth
import com.pelralin.birthday.R
import com.pelralin.birthday.calendar.RegionHolidays

import core.AppContextHolder

import java.util.Calendar

/**
 * Screen root. It owns all navigation state and passes plain values down, so child composables
 * stay stateless and report changes only through callbacks. The scaffold content and the two
 * dialogs all read the same remembered state and the shared holiday map.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalendarScreen(
    onDismiss: () -> Unit,
    viewModel: BirthdayViewModel,
    onProClick: () -> Unit
) {
    // 当前选中的年月. The state objects are kept so previousMonth/nextMonth can change them.
    val yearState = remember { mutableStateOf(Calendar.getInstance().get(Calendar.YEAR)) }
    var currentYear by yearState
    // Calendar.MONTH counts from 0, so one is added to keep this state in the 1..12 range used by
    // SolarMonth and the dialogs. For example, Calendar's 0 becomes January = 1.
    val monthState = remember { mutableStateOf(Calendar.getInstance().get(Calendar.MONTH) + 1) }
    var currentMonth by monthState
    
    // 选中的日期，默认今天
    val dayState = remember { mutableStateOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) }
    var selectedDay by dayState
    
    // 翻页动画方向：-1=上个月，1=下个月，0=无方向
    val directionState = remember { mutableStateOf(0) }
    var animDirection by directionState
    
    // Rebuilt on every recomposition because stringResource must run in composition. The codes are
    // the prefixes of the holiday map keys, and the labels are only for display.
    val regionOptions = listOf(
        RegionOption("CN", stringResource(R.string.s220_中国大陆)),
        RegionOption("HK", stringResource(R.string.s221_香港)),
        RegionOption("TW", stringResource(R.string.s222_台湾)),
        RegionOption("MY", stringResource(R.string.s392_马来西亚)),
        RegionOption("SG", stringResource(R.string.s393_新加坡)),
        RegionOption("US", stringResource(R.string.s224_美国)),
        RegionOption("CA", stringResource(R.string.s223_加拿大)),
        RegionOption("JP", stringResource(R.string.s404_日本)),
        RegionOption("KR", stringResource(R.string.s405_韩国))
    )
    
    // Drives the pruning effect below. The scaffold body collects the same flow again for the grid
    // and the detail card.
    val selectedRegionsRaw by viewModel.calendarRegions.collectAsState()
    
    // 数据源：(地区代码-年份) -> 节假日列表
    val holidayCache = remember { mutableStateMapOf<String, List<RegionHolidays.Holiday>>() } 

    // 已选地区变化时，移除不再选中地区的缓存
    LaunchedEffect(selectedRegionsRaw) {
        // Keys are copied to a list first so entries can be removed without changing the map while
        // iterating it. A key survives only if it starts with a selected code plus '-'. For
        // example, "HK-2025" stays while "HK" is selected. An empty selection removes every entry.
        holidayCache.keys.toList()
            .filterNot { key -> selectedRegionsRaw.any { key.startsWith("$it-") } }
            .forEach { holidayCache.remove(it) }
    }
    // Each selected region's holidays of the shown year are fetched once into the cache.
    LaunchedEffect(selectedRegionsRaw, currentYear) {
        selectedRegionsRaw.forEach { code ->
            if ("$code-$currentYear" !in holidayCache) holidayCache["$code-$currentYear"] = RegionHolidays.getHolidays(code, currentYear)
        }
    }
    
    // 地区选择弹窗
    val showRegionPicker = remember { mutableStateOf(false) }
    
    // 日期跳转弹窗
    var showDatePicker by remember { mutableStateOf(false) }

    // The holiday list (1) and the encyclopedia (2), opened over the calendar from its top bar.
    var openPage by remember { mutableStateOf(0) }
    
    // 当前年份各地区的节假日（地区代码 -> 节假日列表）
    val allHolidaysByRegion = remember { mutableStateMapOf<String, List<RegionHolidays.Holiday>>() }
    // The key is a snapshot copy of the map. A change in contents gives a different map value,
    // which restarts the effect, as does a change of the shown year.
    LaunchedEffect(currentYear, holidayCache.toMap()) {
        // Only entries for the shown year are copied. Entries for other years are skipped, not
        // removed.
        holidayCache.forEach { (key, holidays) ->
            if (key.endsWith("-$currentYear")) {
                // The year suffix is cut off at the last '-', so "CN-2024" is stored under "CN".
                allHolidaysByRegion[key.substringBeforeLast('-')] = holidays
            }
        }
    } 
    
    fun prevMonth() = previousMonth(directionState, yearState, monthState, dayState)
    fun nextMonth() = nextMonth(directionState, yearState, monthState, dayState)
    
    // The bar has an empty title and five actions: back, today, region, holiday list and
    // encyclopedia. The body scrolls vertically so a long detail card stays reachable.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Spacer(modifier = Modifier.width(0.dp)) },
                navigationIcon = {
                    IconButton(onClick = onDismiss) {
                        // The back arrow calls onDismiss, which is a separate callback from the
                        // onProClick used by the almanac's lock card.
                        Icon(
                            imageVector = Icons.AutoMirrored.Default.ArrowBack,
                            contentDescription = stringResource(R.string.s099_返回)
                        )
                    }
                },
                actions = {
                    // 回到今天
                    IconButton(onClick = {
                        val today = Calendar.getInstance()
                        animDirection = 0
                        setYearMonth(yearState, monthState, today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1)
                        selectedDay = today.get(Calendar.DAY_OF_MONTH)
                    }) {
                        // Direction 0 makes the jump to today a plain fade instead of a slide,
                        // since today may be any number of months away.
                        Icon(Icons.Default.Today, contentDescription = null)
                    }
                    
                    // 选择地区
                    IconButton(onClick = { showRegionPicker.value = true }) {
                        // Only opens RegionPickerDialog, which starts from the view model's
                        // selection.
                        Icon(Icons.Default.Language, contentDescription = stringResource(R.string.s095_地区选择))
                    }
                    IconButton(onClick = { openPage = 1 }) {
                        Icon(Icons.Default.DateRange, contentDescription = stringResource(R.string.s225_节日列表))
                    }
                    IconButton(onClick = { openPage = 2 }) {
                        Icon(Icons.Default.Star, contentDescription = stringResource(R.string.s180_趣味百科))
                    }
                }
            )
        }
    ) { padding ->
        val regionCodes by viewModel.calendarRegions.collectAsState()
        // The almanac shows for Pro users; others get it blurred under its lock card.
        val isPro by viewModel.isPro.collectAsState()
        // Inner padding is applied after the scaffold padding and the scroll, so the 8dp gap
        // scrolls with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(padding)
                .verticalScroll(rememberScrollState())
                // A horizontal drag past 80 px pages the month like the arrows do.
                .pointerInput(Unit, remember { DragSelectHandler(mutableStateOf(0f), directionState, yearState, monthState, dayState) })
                .padding(8.dp)
        ) {
            // 月份导航栏和星期头堆叠在一个白色背景的卡片里
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(4.dp, MaterialTheme.shapes.extraLarge.copy(bottomEnd = androidx.compose.foundation.shape.CornerSize(0.dp), bottomStart = androidx.compose.foundation.shape.CornerSize(0.dp)), clip = false, ambientColor = Color.Black.copy(alpha = 0.08f), spotColor = Color.Black.copy(alpha = 0.08f))
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(8.dp)
            ) {
                // Tapping the title opens the jump dialog. The arrows go through prevMonth and
                // nextMonth so the animation direction is set.
                MonthNavigator(
                    year = currentYear,
                    month = currentMonth,
                    onPreviousMonth = { prevMonth() },
                    onNextMonth = { nextMonth() },
                    onTitleClick = { showDatePicker = true }
                )
                
                // Its Sunday-first order must match CalendarGrid, where column 0 is Sunday.
                WeekHeader()
            }
            
            // 按翻页方向左右滑动的宫格区
            AnimatedContent(
                targetState = Pair(currentYear, currentMonth),
                transitionSpec = {
                    if (animDirection > 0) {
                        // Going forward, the new grid enters from the right (offset +width) while
                        // the old one leaves to the left.
                        slideInHorizontally { width -> width } + fadeIn() togetherWith
                        // The outgoing grid moves by minus its full width, so it fully clears the
                        // view as the new one arrives.
                        slideOutHorizontally { width -> -width } + fadeOut()
                    } else if (animDirection < 0) {
                        // Going backward reverses both offsets, so the new grid comes in from the
                        // left.
                        slideInHorizontally { width -> -width } + fadeIn() togetherWith
                        // The outgoing grid exits to the right by its full width.
                        slideOutHorizontally { width -> width } + fadeOut()
                    } else {
                        // Direction 0 is used for today and for date jumps, where there is no
                        // single month step to slide along.
                        fadeIn() togetherWith fadeOut()
                    }
                },
                label = "CalendarGridAnimation"
            ) { (year, month) ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
                        .padding(dimensionResource(R.dimen.dp_8))
                ) {
                    // Year and month come from the animated target, not from the live state. This
                    // lets the outgoing grid keep drawing its old month during the transition. The
                    // selected day is still the live value.
                    CalendarGrid(
                        year = year,
                        month = month,
                        selectedDay = selectedDay,
                        onDateClick = { day -> 
                            selectedDay = day
                        },
                        regionCodes = regionCodes.toList(),
                        holidayCache = holidayCache
                    )
                }
            }
            
            // 选中日期的详细信息
            if (selectedDay > 0) {
                // Uses the live year and month, not the animated pair. The lock card's click goes
                // to onProClick.
                SelectedDayDetails(
                    year = currentYear,
                    month = currentMonth,
                    day = selectedDay,
                    selectedRegions = regionCodes.toList(),
                    allRegionOptions = regionOptions,
                    holidayCache = holidayCache,
                    showAlmanac = isPro,
                    onClick = onProClick
                )
            }
            
            // Bottom space so the end of the card does not touch the screen edge when scrolled
            // fully down.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
    
    // 地区选择弹窗
    if (showRegionPicker.value) {
        // The checkboxes start from the stored regions each time the picker opens. OK stores the
        // ticked ones (UiCallback kind 3) and closes; the effects above then fill the cache.
        val selection = remember {
            mutableStateMapOf<String, Boolean>().apply { selectedRegionsRaw.forEach { put(it, true) } }
        }
        RegionPickerDialog(
            allRegions = regionOptions,
            holidayCache = holidayCache,
            selection = selection,
            onConfirm = UiCallback(3, selection, viewModel, showRegionPicker),
            onDismiss = { showRegionPicker.value = false }
        )
    }
    
    // 日期跳转弹窗
    if (showDatePicker) {
        // Confirmed values are written straight to state, bypassing setYearMonth. They come from a
        // SolarDay, so they already form a real date.
        DatePickerDialog(
            initialYear = currentYear,
            initialMonth = currentMonth,
            initialDay = selectedDay,
            onConfirm = { year, month, day ->
                animDirection = 0
                currentYear = year
                currentMonth = month
                selectedDay = day
                showDatePicker = false
            },
            onDismiss = { showDatePicker = false }
        )
    }
    if (openPage == 1) HolidayListScreen { openPage = 0 }
    if (openPage == 2) EncyclopediaScreen({ openPage = 0 })
}

/** CalendarScreen in the parameter order its compiled-form (Java) callers use. */
@Composable
fun CalendarScreen(changed: Int, viewModel: BirthdayViewModel, composer: Composer?, onDismiss: () -> Unit, onProClick: () -> Unit) =
    CalendarScreen(onDismiss, viewModel, onProClick)

/** The perpetual calendar as the main screen opens it: the lock card's click leads to Pro. */
@Composable
fun PerpetualCalendarDialog(viewModel: BirthdayViewModel, onDismiss: () -> Unit, onProClick: () -> Unit) =
    CalendarScreen(onDismiss, viewModel, onProClick)

/** The record details' date page: what happened in history on that month and day. */
@Composable
fun CalendarDateDialog(month: Int, day: Int, onDismiss: () -> Unit) = OnThisDayScreen(month, day, onDismiss)

// Local helper shared by month paging and the today button, so month clamping happens in one
// place.
private fun setYearMonth(yearState: MutableState<Int>, monthState: MutableState<Int>, year: Int, month: Int) {
    yearState.value = year
    // Clamps stray values. For example, 13 becomes 12 and 0 becomes 1. The year is not
    // checked.
    monthState.value = month.coerceIn(1, 12)
}

// Sets the direction before the month changes, so the transitionSpec reads -1 when
// AnimatedContent sees the new target.
fun previousMonth(direction: MutableState<Int>, year: MutableState<Int>, month: MutableState<Int>, day: MutableState<Int>) {
    direction.value = -1
    // January wraps to December of the previous year. For example, 2024/1 becomes 2023/12.
    if (month.value == 1) {
        setYearMonth(year, month, year.value - 1, 12)
    } else {
        // Any other month just steps back by one within the same year.
        setYearMonth(year, month, year.value, month.value - 1)
    }
    // Resets to day 1 because the old day may not exist in the new month. For example, day 31
    // does not exist in February.
    day.value = 1
}

// Mirror of previousMonth: direction 1 makes the new month slide in from the right.
fun nextMonth(direction: MutableState<Int>, year: MutableState<Int>, month: MutableState<Int>, day: MutableState<Int>) {
    direction.value = 1
    // December wraps to January of the next year.
    if (month.value == 12) {
        setYearMonth(year, month, year.value + 1, 1)
    } else {
        // Months 1 to 11 simply advance by one.
        setYearMonth(year, month, year.value, month.value + 1)
    }
    // Same reset as previousMonth, so the selection always points at a day that exists.
    day.value = 1
}

/** The value of an int state, as the holiday loader reads the shown year. */
fun getStateInt(state: MutableState<Int>): Int = state.value

/**
 * DetailRow as compiled-form callers name it, with the colour packed in a long; bit 4 of default
 * keeps the default colour.
 */
@Composable
fun RecordItem(label: String, value: String, valueColor: Long, composer: Composer?, changed: Int, default: Int) =
    if (default and 4 != 0) DetailRow(label, value) else DetailRow(label, value, Color(valueColor))

/**
 * Stateless header row: previous arrow, clickable title with an edit icon, next arrow.
 * SpaceBetween pushes the arrows to the edges.
 */
@Composable
fun MonthNavigator(
    year: Int,
    month: Int,
    onPreviousMonth: () -> Unit,
    onNextMonth: () -> Unit,
    onTitleClick: () -> Unit
) {
    // Vertical centring keeps the 16dp edit icon and the larger title text on one line with the
    // arrow buttons.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only forwards the click. Wrapping across year boundaries is done by the caller.
        IconButton(onClick = onPreviousMonth) {
            // The AutoMirrored icon flips in right-to-left layouts, so it always points toward the
            // previous month.
            Icon(
                imageVector = Icons.AutoMirrored.Default.KeyboardArrowLeft,
                contentDescription = stringResource(R.string.s091_上个月)
            )
        }
        
        // The whole title and icon group is one click target, so tapping either one opens the jump
        // dialog.
        Row(
            modifier = Modifier.clickable(onClick = onTitleClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The format resource receives year then month as arguments, so its placeholders must
            // keep that order.
            Text(
                text = stringResource(R.string.s103_年月, year, month),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )
            // Small gap so the edit icon does not touch the title text.
            Spacer(modifier = Modifier.width(4.dp))
            // Decorative hint that the title can be tapped. Its description reuses the jump
            // string.
            Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = stringResource(R.string.s100_跳转),
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        
        // Only forwards the click. Month and year changes are done by the caller.
        IconButton(onClick = onNextMonth) {
            // Mirrored like the left arrow so its direction follows the layout.
            Icon(
                imageVector = Icons.AutoMirrored.Default.KeyboardArrowRight,
                contentDescription = stringResource(R.string.s092_下个月)
            )
        }
    }
}

/**
 * Seven equal-weight labels starting with Sunday. Their widths match the grid cells, which also
 * use weight 1.
 */
@Composable
fun WeekHeader(composer: Composer? = null, `$changed`: Int = 0) {
    // The row fills the width so each weighted label gets one seventh, lining up with the grid
    // columns.
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Listed in Sunday-first order. Index 0 is Sunday and index 6 is Saturday, matching
        // firstDayWeekIndex in CalendarGrid.
        val weekDays = listOf(
            stringResource(R.string.s105_日),
            stringResource(R.string.s106_一),
            stringResource(R.string.s107_二),
            stringResource(R.string.s108_三),
            stringResource(R.string.s109_四),
            stringResource(R.string.s110_五),
            stringResource(R.string.s111_六)
        )
        // The index colours the weekend columns, the same test CalendarGrid applies to day cells
        // by column.
        weekDays.forEachIndexed { index, day ->
            Text(
                text = day,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.Bold,
                color = if (index == 0 || index == 6) {
                    // Sunday and Saturday labels use the error colour, matching the weekend day
                    // numbers in DayCell.
                    MaterialTheme.colorScheme.error
                } else {
                    // Weekday labels use the muted variant colour.
                    MaterialTheme.colorScheme.onSurfaceVariant
                }
            )
        }
    }
}

/**
 * Lays out one month as rows of seven cells. Leading blanks equal the weekday index of day 1, and
 * trailing blanks fill the last row. Holidays are filtered first to this month across all selected
 * regions, then to each day.
 */
@Composable
fun CalendarGrid(
    year: Int,
    month: Int,
    selectedDay: Int,
    onDateClick: (Int) -> Any?,
    regionCodes: List<String>,
    holidayCache: Map<String, List<RegionHolidays.Holiday>>,
    composer: Composer? = null,
    `$changed`: Int = 0,
) {
    // Remembered per year and month. If SolarMonth.fromYm throws, for example for a year the
    // library does not support, the grid gets no days.
    val solarMonth = remember(year, month) {
        // The try keeps a bad year or month from crashing composition.
        try {
            // Month is 1-based here, as kept by CalendarScreen.
            SolarMonth.fromYm(year, month)
        } catch (e: Exception) {
            // A null month flows on as an empty day list.
            null
        }
    }

    // Keyed on solarMonth so the day list is rebuilt only when the month object changes.
    val days = remember(solarMonth) { 
        // A null month gives an empty list, which later makes totalCells zero and draws no rows.
        solarMonth?.getDays()?.toList() ?: emptyList() 
    }
    
    // 计算该月第一天是星期几 (0=周日)
    val firstDayWeekIndex = if (days.isNotEmpty()) {
        // This index is also the number of blank cells before day 1 in the first row.
        days[0].getWeek().getIndex()
    } else 0
    
    // Read on each recomposition, so the today highlight follows the device clock.
    val today = Calendar.getInstance()
    // Calendar.MONTH is 0-based, so one is added before comparing with the 1-based month.
    val isCurrentMonth = today.get(Calendar.YEAR) == year && (today.get(Calendar.MONTH) + 1) == month
    // -1 never equals a real dayNum, so no cell is marked as today when another month is shown.
    val todayDay = if (isCurrentMonth) today.get(Calendar.DAY_OF_MONTH) else -1
    
    // 获取当前月所有选中地区的节假日
    val activeRawHolidays = regionCodes.flatMap { regionCode ->
        val cacheKey = "$regionCode-$year"
        // A missing "code-year" entry counts as no holidays for that region.
        val rawHolidays = holidayCache[cacheKey] ?: emptyList()
        // Narrowed to this month once, so each cell below only filters by day.
        rawHolidays.filter { it.month == month }
    }
    
    // One column of week rows. The number of rows depends on where day 1 falls.
    Column {
        // Rounds up to whole weeks. For example, 31 days starting Wednesday (3): (31+3+6)/7 = 5,
        // so 35 cells. 30 days starting Saturday (6): (30+6+6)/7 = 6 rows. Zero days gives zero
        // rows.
        val totalCells = 7 * ((days.size + firstDayWeekIndex + 6) / 7)
        // totalCells is always a multiple of 7, so this division is exact.
        val rows = totalCells / 7
        
        // One iteration per week row.
        for (row in 0 until rows) {
            // Every cell below uses weight 1, so SpaceEvenly leaves no free space and the columns
            // line up with WeekHeader.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Columns 0 to 6 run Sunday to Saturday.
                for (col in 0 until 7) {
                    // Linear cell position across the whole grid.
                    val index = row * 7 + col
                    // Shifts by the leading blanks. For example, with day 1 on Tuesday (2), cell 2
                    // gives index 0 and cells 0 and 1 give negative values.
                    val dayIndex = index - firstDayWeekIndex
                    
                    // Negative values and values past the last day fall outside indices and become
                    // blank cells.
                    if (dayIndex in days.indices) {
                        // The library object is passed to DayCell for its lunar and festival
                        // lookups.
                        val day = days[dayIndex]
                        // Assumes the day list starts at day 1 in order, so position 0 is the 1st.
                        val dayNum = dayIndex + 1
                        
                        // Holidays from several regions on the same day all land in this list.
                        // DayCell shows only the first one.
                        val dayEvents = activeRawHolidays.filter { it.day == dayNum }
                        
                        // Weekend is decided by column, so the colour always matches the header.
                        DayCell(
                            day = day,
                            dayOfMonth = dayNum,
                            isToday = dayNum == todayDay,
                            isSelected = dayNum == selectedDay,
                            isWeekend = col == 0 || col == 6,
                            events = dayEvents,
                            onClick = { onDateClick(dayNum) },
                            modifier = Modifier.weight(1f)
                        )
                    } else {
                        // The blank uses the same weight, height and padding as DayCell, so
                        // partial rows keep their alignment.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(72.dp)
                                .padding(2.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one day: the number, one short label chosen by priority, and a rest or work badge for
 * legal holidays. Colours depend on selection, today, legal holiday and region holiday state.
 */
@Composable
fun DayCell(
    day: SolarDay,
    dayOfMonth: Int,
    isToday: Boolean,
    isSelected: Boolean,
    isWeekend: Boolean,
    events: List<RegionHolidays.Holiday>,
    onClick: () -> Unit,
    modifier: Modifier,
    composer: Composer? = null,
    `$changed`: Int = 0,
) {
    // Remembered per SolarDay so the lunar conversion is not repeated on each recomposition.
    val lunarDay = remember(day) { day.getLunarDay() }
    // Used both for the month name shown on a month's first day and for the leap check.
    val lunarMonth = lunarDay.getLunarMonth()
    // Leap status affects the label format and the purple text colour.
    val isLeapMonth = lunarMonth.isLeap()

    // The library's day name is compared with this resource string to find the first day of a
    // lunar month.
    val firstDayName = stringResource(R.string.s112_初一)
    // The string is a remember key, so a change of language rebuilds the label.
    val lunarText = remember(lunarDay, firstDayName) {
        // The day name from the library, such as the one compared below.
        val lunarDayName = lunarDay.getName()
        // Only the first day of a lunar month is replaced. Other days show their own name.
        when (lunarDayName) {
            // The first day shows the lunar month name instead, so the month change is visible in
            // the grid.
            // The library's name already marks a leap month, for example 闰二月.
            firstDayName -> lunarMonth.getName()
            else -> lunarDayName
        }
    }
    
    // Null unless this day is the exact start of its solar term.
    val solarTermName = remember(day) {
        // Any library exception means no term label.
        try {
            // getTermDay gives the term this day falls within, not only a term that starts today.
            val solarTerm = day.getTermDay().getSolarTerm()
            // Equality with the term's start day limits the label to the first day of the term.
            if (day == solarTerm.getSolarDay()) solarTerm.getName() else null
        } catch (e: Exception) { null }
    }
    // Null when neither calendar has a festival or the lookup throws.
    val festivalName = remember(day) {
        // The try keeps a failed lookup from crashing the cell.
        try {
            // A solar festival wins over a lunar festival on the same day.
            day.getFestival()?.getName() ?: lunarDay.getFestival()?.getName()
        } catch (e: Exception) { null }
    }
    
    // Null when the day is not a legal holiday or make-up day.
    val legalHoliday = remember(day) {
        // Errors leave the day unmarked.
        try {
            // The result drives both the background colour and the badge.
            day.getLegalHoliday()
        } catch (e: Exception) { null }
    }
    
    // A legal holiday that is not a work day counts as a rest day.
    val isOffDay = legalHoliday != null && !legalHoliday.isWork()
    // isWork marks a make-up working day inside a holiday period.
    val isWorkDay = legalHoliday != null && legalHoliday.isWork()
    
    // True when any selected region has a holiday on this day.
    val isHoliday = events.isNotEmpty()
    // Label priority: solar term, then festival, then the first region holiday's local name, then
    // the lunar text. Only one label fits the cell.
    val displayText = solarTermName ?: festivalName ?: events.firstOrNull()?.localName ?: lunarText
    
    // Same priority as the label, so the colour matches whichever text won.
    val textColor = when {
        // The term colour comes first, matching the label priority.
        solarTermName != null -> Color(0xFFE65100) // 节气用深橙色
        // Festivals come next.
        festivalName != null -> Color(0xFFD32F2F) // 节日用红色
        // Region holidays rank below terms and festivals.
        isHoliday -> Color(0xFF1565C0) // 地区节假日用蓝色
        // Leap colouring only shows when the label is plain lunar text.
        isLeapMonth -> Color(0xFF9C27B0) // 闰月用紫色
        else -> MaterialTheme.colorScheme.onSurfaceVariant
    }
    
    // First match wins: selection beats today, which beats rest, make-up and region-holiday
    // backgrounds.
    val backgroundColor = when {
        // The selected cell always takes the primary fill.
        isSelected -> MaterialTheme.colorScheme.primary
        // Today is highlighted only when it is not selected.
        isToday -> MaterialTheme.colorScheme.primaryContainer
        // Rest days rank above make-up days and region holidays.
        isOffDay -> Color(0xFFFFF3E0) // 休假日 -> 浅橙背景
        // Make-up work days come after rest days.
        isWorkDay -> Color(0xFFFFEBEE) // 调休日 -> 浅红背景
        // Region holidays take the lowest tinted background.
        isHoliday -> Color(0xFFE3F2FD) // 地区节假日 -> 浅蓝背景
        else -> Color.Transparent
    }
    
    // Colour of the day number. The selection and today colours pair with the backgrounds above so
    // the text stays readable.
    val contentColor = when {
        // The number reads on the primary background.
        isSelected -> MaterialTheme.colorScheme.onPrimary
        // Matches the today container colour.
        isToday -> MaterialTheme.colorScheme.onPrimaryContainer
        // Weekend colouring applies only to cells that are neither selected nor today.
        isWeekend -> MaterialTheme.colorScheme.error // 周末标红
        else -> MaterialTheme.colorScheme.onSurface
    }
    
    // The 72dp height must match the blank Box in CalendarGrid so rows stay even. Clip comes
    // before background and clickable, so the fill and ripple keep the rounded shape.
    Box(
        modifier = modifier
            .height(72.dp)
            .padding(2.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopCenter
    ) {
        // Content sits at the top so cells with and without the badge start at the same height.
        Column(
            modifier = Modifier.padding(top = 4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The day number is bold when it is today or selected.
            Text(
                text = dayOfMonth.toString(),
                fontSize = 16.sp,
                fontWeight = if (isToday || isSelected) FontWeight.Bold else FontWeight.Normal,
                color = contentColor
            )
            
            // One line only, since the cell is narrow. Longer names are cut off.
            Text(
                text = displayText,
                fontSize = 9.sp,
                fontWeight = if (solarTermName != null || festivalName != null || isHoliday) FontWeight.Bold else FontWeight.Normal,
                color = if (isSelected) MaterialTheme.colorScheme.onPrimary else textColor,
                maxLines = 1
            )
            
            // 调休/休假角标
            if (legalHoliday != null) {
                // The badge colour follows the selection so it stays visible on the primary fill.
                val holidayColor = when {
                    isSelected -> MaterialTheme.colorScheme.onPrimary
                    // Rest days use the same colour as the solar-term label.
                    isOffDay -> Color(0xFFE65100)
                    else -> Color(0xFFD32F2F)
                }
                // Shows the rest string or the work string, depending on isWork.
                Text(
                    text = if (isOffDay) stringResource(R.string.s114_休) else stringResource(R.string.s115_班),
                    fontSize = 8.sp,
                    color = holidayColor,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * A label on the left and a value on the right. Top alignment keeps the label at the first line
 * when the value spans two lines.
 */
@Composable
fun DetailRow(
    label: String,
    value: String,
    valueColor: Color = MaterialTheme.colorScheme.onSurface
) {
    // SpaceBetween pushes the value to the right edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The label is muted so the value stands out.
        Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // The value text may contain line breaks, as the almanac rows do.
        Text(
            text = value,
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Medium,
            color = valueColor
        )
    }
}

/**
 * Jump dialog that accepts a solar or lunar year, month and day as text. It always confirms the
 * converted solar date, or shows an error and stays open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerDialog(
    initialYear: Int,
    initialMonth: Int,
    initialDay: Int,
    onConfirm: (Int, Int, Int) -> Unit,
    onDismiss: () -> Unit,
    composer: Composer? = null,
    `$changed`: Int = 0,
) {
    // Off by default, so typed values are read as solar dates.
    var isLunar by remember { mutableStateOf(false) }
    // Seeded once from the current view. Since the caller creates the dialog only while it is
    // shown, each opening starts fresh.
    var yearText by remember { mutableStateOf(initialYear.toString()) }
    // Pre-filled with the shown month.
    var monthText by remember { mutableStateOf(initialMonth.toString()) }
    // Pre-filled with the selected day.
    var dayText by remember { mutableStateOf(initialDay.toString()) }
    // Null hides the error line. Any edit or checkbox toggle clears it.
    var inputError by remember { mutableStateOf<String?>(null) }

    // Read here because stringResource cannot be called inside the onClick lambda.
    val rangeError = stringResource(R.string.s345_日期范围错误)
    // Tapping outside or pressing back calls onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.s268_跳转日期)) },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // 提示文字
                Text(
                    text = stringResource(R.string.s269_跳转说明),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                
                // 输入区域
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The number keyboard is only a hint, so non-digits can still arrive.
                    // toIntOrNull turns them into null on confirm.
                    OutlinedTextField(
                        value = yearText,
                        onValueChange = { 
                            yearText = it
                            inputError = null
                        },
                        label = { Text(stringResource(R.string.s270_年份)) },
                        singleLine = true,
                        modifier = Modifier.weight(1f),
                        keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.Number)
                    )
                    // Unit label after the year field.
                    Text(stringResource(R.string.s271_年))
                    
                    // Month field. It follows the same clear-error-on-edit rule as the year field.
                    OutlinedTextField(
                        value = monthText,
                        onValueChange = { 
                            monthText = it
                            inputError = null
                        },
                        label = { Text(stringResource(R.string.s272_月份)) },
                        singleLine = true,
                        modifier = Modifier.weight(1f),
                        keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.Number)
                    )
                    // Unit label after the month field.
                    Text(stringResource(R.string.s273_月))
                    
                    // Day field with no label. Its value is checked only on confirm.
                    OutlinedTextField(
                        value = dayText,
                        onValueChange = { 
                            dayText = it
                            inputError = null
                        },
                        singleLine = true,
                        modifier = Modifier.weight(1f),
                        keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.Number)
                    )
                }
                
                // 按农历输入
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Switching the mode also clears any old error, since the same numbers may be
                    // valid in the other calendar.
                    Checkbox(
                        checked = isLunar,
                        onCheckedChange = {
                            isLunar = it
                            inputError = null
                        }
                    )
                    // Label for the lunar checkbox.
                    Text(stringResource(R.string.s346_农历))
                }
                
                // 错误提示
                inputError?.let { error ->
                    Text(
                        text = error,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.error
                    )
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    // 验证输入
                    val year = yearText.toIntOrNull()
                    val month = monthText.toIntOrNull()
                    val day = dayText.toIntOrNull()
                    
                    val target = if (year != null && month != null && day != null) {
                        // Any exception from the date factories becomes null, which leads to the
                        // range error below.
                        try {
                            // Lunar input is converted to its solar day, so the caller always gets
                            // solar values.
                            if (isLunar) LunarDay.fromYmd(year, month, day).getSolarDay() else SolarDay.fromYmd(year, month, day)
                        } catch (e: Exception) { null }
                    } else null
                    
                    if (target != null) {
                        // Solar year, month and day are passed on, even when the input was lunar.
                        onConfirm(target.getYear(), target.getMonth(), target.getDay())
                    } else {
                        // Also shown for empty or non-numeric fields, since any null value skips
                        // parsing.
                        inputError = rangeError
                    }
                }
            ) {
                // Confirm only closes the dialog through onConfirm, which the caller handles.
                Text(stringResource(R.string.s274_跳转))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                // Cancel closes without changing anything.
                Text(stringResource(R.string.s084_取消))
            }
        }
    )
}

/**
 * Lists every region as a checkbox row bound to selection, each with whether this calendar year's
 * cache holds holidays for it. OK calls onConfirm; cancel and outside taps call onDismiss.
 */
/** The compiled form the restart wrapper DeferredComposable calls: OK and outside taps both dismiss. */
@Suppress("UNUSED_PARAMETER")
fun RegionPickerDialog(
    allRegions: List<RegionOption>,
    holidayCache: SnapshotStateMap<String, List<RegionHolidays.Holiday>>,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int
) = RegionPickerDialog(allRegions, holidayCache, remember { mutableStateMapOf() }, onDismiss, onDismiss)

@Composable
fun RegionPickerDialog(
    allRegions: List<RegionOption>,
    holidayCache: SnapshotStateMap<String, List<RegionHolidays.Holiday>>,
    selection: SnapshotStateMap<String, Boolean>,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // 检查该地区在 holidayCache 中是否有今年的数据
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    val cached = stringResource(R.string.msg_已缓存)
    val notCached = stringResource(R.string.msg_无缓存)
    // Adds the cached or not-cached status string after each region label. Uses the current year
    // from the clock, not the year shown in the calendar; an empty list counts as no entry.
    val rows = allRegions.map { region ->
        val hasData = !holidayCache["${region.code}-$currentYear"].isNullOrEmpty()
        region.copy(label = "${region.label} (${if (hasData) cached else notCached})")
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.s095_地区选择)) },
        // One checkbox row per region option, in the order given (ComposableContentLambda kind 1).
        text = ComposableContentLambda(1, rows, selection),
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(stringResource(R.string.action_ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.s084_取消))
            }
        }
    )
}

/**
 * Detail card for one date: the Gregorian heading, sexagenary and zodiac lines, a festival or term
 * line, the legal holiday line, the selected regions' holidays and the almanac rows. Each library
 * value is computed in its own guarded remember, so a failing lookup drops only its row. The
 * values go into a SelectedDayDetails bundle, whose Content draws the card; without showAlmanac
 * the almanac is blurred under a lock card that calls onClick.
 */
@Composable
fun SelectedDayDetails(
    year: Int,
    month: Int,
    day: Int,
    selectedRegions: List<String>,
    allRegionOptions: List<RegionOption>,
    holidayCache: Map<String, List<RegionHolidays.Holiday>>,
    showAlmanac: Boolean,
    onClick: () -> Unit,
    composer: Composer? = null,
    `$changed`: Int = 0,
) {
    // 创建当前选中的日期对象
    val solarDay = remember(year, month, day) {
        // A day that does not exist gives null and no card.
        try {
            // Month and day are 1-based.
            SolarDay.fromYmd(year, month, day)
        } catch (e: Exception) {
            // Null leads to the early return below.
            null
        }
    }

    // Returns after the remember call. The same remember call runs on every recomposition, so the
    // skipped content does not break remember slots.
    if (solarDay == null) return
    
    // One lunar conversion is shared by all the lunar lookups below.
    val lunarDay = remember(solarDay) {
        // Rebuilt only when the solar day changes.
        solarDay.getLunarDay()
    }
    
    // Used for the lunar month name in the zodiac line.
    val lunarMonth = lunarDay.getLunarMonth()
    // The lunar year supplies the cycle used for the zodiac.
    val lunarYear = lunarMonth.getLunarYear()
    
    // 节气：当天显示节气名并附加“节/气”，否则显示所在节气的第几天
    val solarTermLabel = stringResource(R.string.s116_节)
    // Suffix for terms where isJie is false.
    val qiLabel = stringResource(R.string.s117_气)
    // A format string that takes the term name and a day count.
    val dayNumLabel = stringResource(R.string.s118_第天)
    // On the term's start day, shows the name plus the suffix. On other days, shows the term name
    // and which day of it this is.
    val solarTermText = remember(solarDay, solarTermLabel, qiLabel, dayNumLabel) {
        // Errors give null, which leaves the term out of the festival line.
        try {
            // The term this day falls in, which may have started days earlier.
            val term = solarDay.getTermDay().getSolarTerm()
            // The start day of that term.
            val termDay = term.getSolarDay()
            // Only the start day gets the plain name with a suffix.
            if (solarDay == termDay) {
                // isJie picks which of the two suffixes follows the name.
                term.getName() + (if (term.isJie()) solarTermLabel else qiLabel)
            } else {
                // Adds one so the start day counts as day 1. For example, three days after the
                // start gives day 4.
                val diff = solarDay.subtract(termDay) + 1
                // Arguments go in the order term name, then day count.
                String.format(dayNumLabel, term.getName(), diff)
            }
        } catch (e: Exception) { null }
    }

    // 公历节日
    val solarFestivalText = remember(solarDay) {
        // Null when there is no solar festival.
        try { solarDay.getFestival()?.getName() } catch (e: Exception) { null }
    }
    // 农历节日
    val lunarFestivalText = remember(lunarDay) {
        // Null when there is no lunar festival.
        try { lunarDay.getFestival()?.getName() } catch (e: Exception) { null }
    }
    // 法定假日
    val solarHoliday = remember(solarDay) {
        // Null when the day is not a legal holiday or make-up day.
        try { solarDay.getLegalHoliday() } catch (e: Exception) { null }
    }
    
    // 星期，取不到 Context 时使用默认格式
    val weekText = remember(solarDay) {
        // The library's weekday name, inserted into either template.
        val weekName = solarDay.getWeek().getName()
        // Used only when no Context is available.
        val fallback = "星期$weekName"
        // The formatted resource is used when AppContext has a Context. Otherwise the fallback
        // already contains the name, and formatting it returns the same text.
        AppContextHolder.context?.getString(R.string.s340_星期, weekName) ?: String.format(fallback, weekName)
    }
    
    // 干支纪年：年 月 日
    val oldLunarFormat = remember(lunarDay) {
        // Null hides the sexagenary line.
        try {
            // Year, month and day cycle names are joined with single spaces.
            val sc = lunarDay.getSixtyCycleDay()
            "${sc.getYear().getName()} ${sc.getMonth().getName()} ${sc.getSixtyCycle().getName()}"
        } catch (e: Exception) { null }
    }
    
    // 生肖
    val zodiacName = remember(lunarYear) {
        // The zodiac comes from the earthly branch of the lunar year's cycle.
        try { lunarYear.getSixtyCycle().getEarthBranch().getZodiac().getName() } catch (e: Exception) { null }
    }
    
    // An empty list on failure keeps the recommends line present but blank.
    val recommends = remember(lunarDay) {
        // The library objects are mapped to their display names.
        try { lunarDay.getRecommends().map { it.getName() } } catch (e: Exception) { emptyList<String>() }
    }
    // Same handling as recommends.
    val avoids = remember(lunarDay) {
        // The avoid names are listed in the library's order.
        try { lunarDay.getAvoids().map { it.getName() } } catch (e: Exception) { emptyList<String>() }
    }
    
    // Matched exactly against the library's luck name to sort the gods.
    val auspiciousGods = stringResource(R.string.s120_吉)
    // Same matching for the inauspicious group.
    val inauspiciousGods = stringResource(R.string.s121_凶)
    // Keeps only gods whose luck name equals the auspicious string. If the texts differ, the list
    // is empty and the placeholder is shown.
    val godsGood = remember(lunarDay, auspiciousGods) {
        // The filter compares display names, not a type.
        try { lunarDay.getGods().filter { it.getLuck().getName() == auspiciousGods }.map { it.getName() } } catch (e: Exception) { emptyList<String>() }
    }
    // Same filter for the inauspicious group.
    val godsBad = remember(lunarDay, inauspiciousGods) {
        // Gods whose luck name matches neither string appear in neither list.
        try { lunarDay.getGods().filter { it.getLuck().getName() == inauspiciousGods }.map { it.getName() } } catch (e: Exception) { emptyList<String>() }
    }
    
    // Null hides the PengZu row.
    val pengzuText = remember(lunarDay) {
        // Built from the day's sixty-cycle value.
        try { PengZu.fromSixtyCycle(lunarDay.getSixtyCycle()).getName() } catch (e: Exception) { null }
    }
    // Null hides the fetus row.
    val fetusText = remember(lunarDay) {
        // The row shows just the library's name.
        try { lunarDay.getFetusDay().getName() } catch (e: Exception) { null }
    }
    
    // Null hides the duty row.
    val dayOfficer = remember(lunarDay) {
        // The duty name for the lunar day.
        try { lunarDay.getDuty().getName() } catch (e: Exception) { null }
    }
    // The value shows the star name with its ecliptic name in full-width brackets.
    val dayFortune = remember(lunarDay) {
        // Either lookup failing drops the whole row.
        try { 
            // The star supplies both parts of the value.
            val star = lunarDay.getTwelveStar()
            "${star.getName()}（${star.getEcliptic().getName()}）"
        } catch (e: Exception) { null }
    }
    
    // The format takes three arguments: branch, zodiac, direction.
    val conflictTemplate = stringResource(R.string.s122_冲煞)
    val south = stringResource(R.string.s122a_南)
    val east = stringResource(R.string.s123_东)
    val north = stringResource(R.string.s124_北)
    val west = stringResource(R.string.s125_西)
    // All five strings are keys, so a change of language rebuilds the text.
    val clash = remember(lunarDay, conflictTemplate, south, east, north, west) {
        // Any failure hides the conflict row.
        try {
            // The day's cycle supplies the branch for both the conflict and the direction.
            val sixty = lunarDay.getSixtyCycle()
            // Six steps around the twelve branches give the opposite branch. For example, index 0
            // gives index 6.
            val chongBranch = sixty.getEarthBranch().next(6)
            // The zodiac of the opposite branch.
            val chongShengXiao = chongBranch.getZodiac().getName()
            // The branch index modulo 4 picks the direction. For example, indices 0, 4 and 8 give
            // south, and 3, 7 and 11 give west.
            val shaDirection = when (sixty.getEarthBranch().getIndex() % 4) {
                // Remainder 0.
                0 -> south
                // Remainder 1.
                1 -> east
                // Remainder 2.
                2 -> north
                else -> west
            }
            // Argument order must match the template: branch name, zodiac, direction.
            String.format(
                conflictTemplate,
                chongBranch.getName(),
                chongShengXiao,
                shaDirection
            )
        } catch (e: Exception) { null }
    }
    // The sound name of the day's cycle. Null hides the row.
    val naYin = remember(lunarDay) {
        // The library's sound name for the cycle.
        try { lunarDay.getSixtyCycle().getSound().getName() } catch (e: Exception) { null }
    }
    
    // 已选地区当天的节假日：(地区名, 本地名称, 名称)
    val regionalHolidays = selectedRegions.mapNotNull { regionId ->
        val holidays = holidayCache["$regionId-$year"]
        // Takes the first holiday matching both month and day. A region with no entry for the year
        // is skipped.
        val matched = holidays?.find { it.month == month && it.day == day }
        // Regions without a match drop out through mapNotNull.
        if (matched != null) {
            // Falls back to the raw code when no option has it.
            val regionLabel = allRegionOptions.find { it.code == regionId }?.label ?: regionId
            // Holds the region label, local name and name, in that order.
            Triple(regionLabel, matched.localName, matched.name)
        } else null
    }

    // Light elevation separates the card from the grid above.
    val details = SelectedDayDetails(
        year, month, day, weekText, lunarYear, lunarMonth, lunarDay,
        ganZhi = oldLunarFormat,
        zodiac = zodiacName,
        solarTerm = solarTermText,
        solarFestival = solarFestivalText,
        lunarFestival = lunarFestivalText,
        legalHoliday = solarHoliday,
        regionalHolidays = ArrayList(regionalHolidays.map { it.first to it.second }),
        showAlmanac = showAlmanac,
        suitableActivities = recommends,
        avoidedActivities = avoids,
        luckyGods = godsGood,
        unluckyGods = godsBad,
        dayOfficer = dayOfficer,
        dayFortune = dayFortune,
        clash = clash,
        naYin = naYin,
        fetalGod = fetusText,
        pengZuTaboo = pengzuText,
        onClick = onClick
    )
    Card(
        modifier = Modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        with(details) { Content() }
    }
}
