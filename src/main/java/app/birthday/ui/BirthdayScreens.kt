/*
 * Draws the birthday list cards and the app's root screen with Jetpack Compose, together with the
 * Pro upsell dialogs the screen opens. BirthdayApp collects the view model's flows and keeps one
 * boolean or nullable state per page or dialog. It passes those states to TopBarContent and
 * BirthdayAppContent, and each dialog below the Scaffold composes while its state is set and clears
 * that state on dismiss. BirthdayCard derives today and within-week styling from dayLeft and hands
 * the row layout to CardContent, while AnimatedBirthdayCard wraps it in an entrance animation.
 * Reward ads and purchases need an Activity, which findActivity unwraps from the Compose context.
 */
@file:JvmName("BirthdayScreens")

package app.birthday.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelralin.birthday.R
import ui.components.GradientAvatar
import com.pelralin.birthday.calendar.CalendarType
import com.pelralin.birthday.calendar.LunarCalendar
import com.pelralin.birthday.calendar.BaseCalendar.getConstellation
import com.pelralin.birthday.data.BirthdayRecord
import com.pelralin.birthday.data.ProStatusHelper
import com.pelralin.birthday.notification.NotificationStatus
import kotlinx.coroutines.launch

// ════════════════════════════════════════════════════════
// 生日卡片
// ════════════════════════════════════════════════════════

@Composable
fun BirthdayCard(
    record: BirthdayRecord,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    avatarStyle: String,
) {
    // Whether the edit confirmation is open. rememberSaveable keeps it open across configuration
    // changes such as rotation. The edit icon only sets this flag, and the caller's onEdit runs
    // only after OK is pressed.
    var showConfirmDialog by rememberSaveable { mutableStateOf(false) }

    val isLunar = record.birthTime.type == CalendarType.LUNAR
    val isToday = record.dayLeft == 0
    // dayLeft 0 is already covered by isToday, so this range starts at 1. For example, dayLeft 7
    // gets week styling and dayLeft 8 gets none.
    val isWithinWeek = record.dayLeft in 1..7

    // 星座按公历日期计算，年份未知时不显示
    val constellation = if (!record.birthTime.isYearUnknown) {
        // Constellations are looked up by solar month and day, so a lunar birthday is converted
        // first. toSolar is given a copy rather than the record's own birthTime.
        val solarTime = if (isLunar) {
            LunarCalendar.toSolar(record.birthTime.copy())
        } else {
            record.birthTime
        }
        getConstellation(
            solarTime.month.toInt(),
            solarTime.day.toInt()
        )
    } else ""

    // ── 暗黑模式适配 ──
    val isDark = isSystemInDarkTheme()

    // 当天 / 7天内使用渐变背景，其余无渐变
    val gradient = when {
        // Only today and the coming week get a gradient. Each branch picks a dark or light pair
        // depending on the system dark theme. A null result means the card uses its plain surface
        // color instead.
        isToday -> Brush.linearGradient(
            if (isDark) listOf(Color(0xFF6B5300), Color(0xFF3A2B00))
            else listOf(Color(0xFFFFE082), Color(0xFFFFF8E1))
        )
        isWithinWeek -> Brush.linearGradient(
            if (isDark) listOf(Color(0xFF3E2F00), Color(0xFF2A1F00))
            else listOf(Color(0xFFFFF8E1), Color(0xFFFFFEF9))
        )
        else -> null
    }
    // The accent color only drives the border further down. Transparent doubles as the no-border
    // marker, because the Box modifier checks it by equality.
    val accentColor = when {
        isToday -> Color(if (isDark) 0xFFFFC107 else 0xFFFFB300)
        isWithinWeek -> Color(if (!isDark) 0xFFFFD54F else 0xFFFFB300)
        else -> Color.Transparent
    }

    // With a gradient, the container is transparent so the Box's gradient background is what
    // shows; without one, the theme surface color is used. Resting elevation steps down with
    // urgency: 3 dp today, 2 dp this week, 1 dp otherwise.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (gradient == null) MaterialTheme.colorScheme.surface else Color.Transparent
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = when {
                isToday -> 3.dp
                isWithinWeek -> 2.dp
                else -> 1.dp
            },
            pressedElevation = 8.dp
        )
    ) {
        // 有渐变时叠加渐变色层和强调色描边
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (gradient != null) Modifier.background(gradient) else Modifier)
                .then(
                    if (accentColor != Color.Transparent) {
                        // The border reuses the card's 16 dp corner shape so it follows the card's
                        // rounded outline instead of drawing square corners.
                        Modifier.border(1.dp, accentColor, RoundedCornerShape(16.dp))
                    } else Modifier
                )
        ) {
            // CardContent's edit button only opens the confirmation dialog below; the real onEdit
            // is deferred until the user confirms.
            CardContent(
                record = record,
                isLunar = isLunar,
                isToday = isToday,
                isWithinWeek = isWithinWeek,
                avatarStyle = avatarStyle,
                constellation = constellation,
                onEdit = { showConfirmDialog = true },
            )
        }
    }

    if (showConfirmDialog) {
        // Confirming closes the dialog before calling onEdit, while cancelling or tapping outside
        // only closes it. The record's name is shown as the dialog body.
        AlertDialog(
            onDismissRequest = { showConfirmDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showConfirmDialog = false
                    onEdit()
                }, content = ScreenComposables.deleteButtonText)
            },
            dismissButton = {
                TextButton(onClick = { showConfirmDialog = false }, content = ScreenComposables.cancelButtonText)
            },
            title = { Text(stringResource(R.string.s041_确认要删除的, record.name)) },
            text = { Text(record.name) }
        )
    }
}

@Composable
fun CardContent(
    record: BirthdayRecord,
    isLunar: Boolean,
    isToday: Boolean,
    isWithinWeek: Boolean,
    avatarStyle: String,
    constellation: String,
    onEdit: () -> Unit,
) {
    // Follows the same rule as the constellation: an empty zodiac is passed to the avatar when the
    // birth year is unknown.
    val zodiac = if (!record.birthTime.isYearUnknown) record.zodiac else ""

    Row(
        modifier = Modifier.padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 头像
        GradientAvatar(
            record.name,
            record.birthTime.type,
            Modifier,
            48.dp,
            isToday,
            avatarStyle,
            zodiac
        )

        Spacer(modifier = Modifier.width(14.dp))

        // weight(1f) gives this column all the width left between the avatar and the edit button,
        // so a long name ellipsizes on one line instead of pushing the button out.
        Column(modifier = Modifier.weight(1f)) {
            // 名称 + 名称后的附加文字
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = record.name,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The constellation after the name appears only when non-empty. On the birthday
                // itself its color switches from tertiary to onPrimaryContainer.
                if (constellation.isNotEmpty()) {
                    Text(
                        text = constellation,
                        fontSize = 16.sp,
                        color = if (isToday) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.tertiary
                    )
                }
            }

            Spacer(modifier = Modifier.height(2.dp))

            // 历法标签 + 倒计时文字
            val calendarType = stringResource(if (isLunar) R.string.s092_农历 else R.string.s091_公历)
            val yearUnknown = record.birthTime.isYearUnknown
            // The age shown is the age being reached: on the day (0) alreadyAge is used as is, and
            // on later days alreadyAge + 1. For example, alreadyAge 29 with dayLeft 5 formats the
            // long string with 30 and 5. Unknown years use the age-less strings. Any dayLeft other
            // than 0, 1 or 2 falls to the else branch.
            val countdownText = when (record.dayLeft) {
                0 -> if (yearUnknown) {
                    stringResource(R.string.s058_今天生日)
                } else {
                    stringResource(R.string.s043_今天岁生日, record.alreadyAge)
                }
                1 -> if (yearUnknown) {
                    stringResource(R.string.s059_明天生日)
                } else {
                    stringResource(R.string.s044_明天岁生日, record.alreadyAge + 1)
                }
                2 -> if (yearUnknown) {
                    stringResource(R.string.s060_后天生日)
                } else {
                    stringResource(R.string.s045_后天岁生日, record.alreadyAge + 1)
                }
                else -> if (yearUnknown) {
                    stringResource(R.string.s046_距生日还有天, record.dayLeft)
                } else {
                    stringResource(R.string.s047_距岁生日还有, record.alreadyAge + 1, record.dayLeft)
                }
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The calendar tag uses secondary container colors for lunar records and primary
                // container colors for solar ones, so the two types differ at a glance.
                Surface(
                    shape = RoundedCornerShape(4.dp),
                    color = if (isLunar) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.primaryContainer
                ) {
                    Text(
                        text = calendarType,
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Bold,
                        color = if (isLunar) MaterialTheme.colorScheme.onSecondaryContainer else MaterialTheme.colorScheme.onPrimaryContainer,
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
                    )
                }

                // Weight and color rise with urgency. Beyond a week the text is normal
                // onSurfaceVariant, within a week it is semibold primary, and today it is semibold
                // onTertiaryContainer.
                Text(
                    text = countdownText,
                    style = MaterialTheme.typography.bodySmall,
                    fontWeight = if (!isWithinWeek && !isToday) FontWeight.Normal else FontWeight.SemiBold,
                    color = when {
                        isToday -> MaterialTheme.colorScheme.onTertiaryContainer
                        isWithinWeek -> MaterialTheme.colorScheme.primary
                        else -> MaterialTheme.colorScheme.onSurfaceVariant
                    }
                )
            }
        }

        // The edit button is fixed at 32 dp to keep the row compact. Its icon has a null
        // contentDescription, so the button carries no spoken label.
        IconButton(
            onClick = onEdit,
            modifier = Modifier.size(32.dp)
        ) {
            Icon(Icons.Default.Edit, contentDescription = null)
        }
    }
}

// ════════════════════════════════════════════════════════
// 带淡入缩小动画的卡片包装器
// ════════════════════════════════════════════════════════

@Composable
fun AnimatedBirthdayCard(
    record: BirthdayRecord,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    avatarStyle: String,
) {
    // Starts false so AnimatedVisibility has a false-to-true change to animate. The LaunchedEffect
    // flips it after the first composition, so the enter transition plays each time the card
    // enters composition.
    val visible = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) { visible.value = true }

    // The enter transition is a 300 ms fade plus a slide from half the card's own height above it.
    // For example, a 120 px tall card starts at -60 px and moves down to 0.
    AnimatedVisibility(
        visible = visible.value,
        enter = fadeIn(animationSpec = tween(300)) + slideInVertically(
            animationSpec = tween(300),
            initialOffsetY = { -it / 2 }
        ),
        exit = fadeOut(animationSpec = tween(200)) + scaleOut(
            animationSpec = tween(200)
        )
    ) {
        BirthdayCard(
            record = record,
            onClick = onClick,
            onEdit = onEdit,
            avatarStyle = avatarStyle
        )
    }
}

/**
 * Root screen. All page and dialog state lives here as MutableState objects that the top bar, the
 * list and the dialogs flip. Each state is an independent check below the Scaffold, so several
 * dialogs can be composed at once, stacked in declaration order.
 */
@Composable
fun BirthdayApp(
    viewModel: BirthdayViewModel = viewModel()
) {
    // ── 状态定义 ────────────────────────────────────────
    val records by viewModel.records.collectAsState()
    val avatarStyle by viewModel.avatarStyle.collectAsState()
    val language by viewModel.language.collectAsState()
    val ringSeconds by viewModel.ringSeconds.collectAsState()
    val proExpireTime by viewModel.proTimestamp.collectAsState()
    val isProPermanent by viewModel.proFlag.collectAsState()
    // Notification permission state comes from the shared NotificationStatus object rather than
    // the view model, and only the settings dialog uses it.
    val notificationsEnabled by NotificationStatus.enabled.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Recomputed on every recomposition from the two collected flows, so a change to either
    // immediately affects Pro gating in the add options and in the dialogs' callbacks.
    val isPro = ProStatusHelper.isPro(proExpireTime, isProPermanent)

    // Flags use rememberSaveable so open dialogs survive rotation and process recreation.
    val showProPurchase = rememberSaveable { mutableStateOf(false) }
    val showRecordLimit = rememberSaveable { mutableStateOf(false) }
    val showComparison = rememberSaveable { mutableStateOf(false) }
    val showAddDialog = rememberSaveable { mutableStateOf(false) }
    val showMenu = rememberSaveable { mutableStateOf(false) }
    val showPagesMenu = rememberSaveable { mutableStateOf(false) }
    // editRecord, detailRecord and calendarDate use plain remember, so unlike the saveable flags
    // they are reset when the activity is recreated.
    val editRecord = remember { mutableStateOf<BirthdayRecord?>(null) }
    val detailRecord = remember { mutableStateOf<BirthdayRecord?>(null) }
    val showSettings = rememberSaveable { mutableStateOf(false) }
    val showContactsImport = rememberSaveable { mutableStateOf(false) }
    val showBatchOperation = rememberSaveable { mutableStateOf(false) }
    val showAbout = rememberSaveable { mutableStateOf(false) }
    val showImportText = rememberSaveable { mutableStateOf(false) }
    val showSearch = rememberSaveable { mutableStateOf(false) }
    val showAddOptions = rememberSaveable { mutableStateOf(false) }
    val showCalendar = rememberSaveable { mutableStateOf(false) }
    val showHelp = rememberSaveable { mutableStateOf(false) }
    val showStatistics = rememberSaveable { mutableStateOf(false) }
    // Non-null while the date dialog opened from the record details is showing. It holds the two
    // ints that RecordDetailDialog reported.
    val calendarDate = remember { mutableStateOf<Pair<Int, Int>?>(null) }
    val snackbarHostState = remember { SnackbarHostState() }

    val infoMessage by viewModel.infoMessage.collectAsState()
    val errorMessage by viewModel.errorMessage.collectAsState()
    val backupMessage by viewModel.backupMessage.collectAsState()

    // 有新消息时用 Snackbar 展示
    LaunchedEffect(infoMessage, errorMessage, backupMessage) {
        // Messages are shown in the order backup, error, info, and showSnackbar suspends until
        // each one is dismissed. If any key changes meanwhile, this effect is cancelled and
        // restarted with the current values, so clearMessages runs only after a run finishes.
        listOfNotNull(backupMessage, errorMessage, infoMessage).forEach { message ->
            snackbarHostState.showSnackbar(message)
        }
        viewModel.clearMessages()
    }

    // ── 返回键依次关闭已打开的页面 / 弹窗 ────────
    BackHandler(
        enabled = detailRecord.value != null || showAddDialog.value || editRecord.value != null ||
            showSettings.value || showContactsImport.value || showBatchOperation.value || showAbout.value ||
            showCalendar.value || showHelp.value || showImportText.value || showStatistics.value ||
            calendarDate.value != null || showSearch.value
    ) {
        // Only one layer closes per press, checked top-down. calendarDate comes first because it
        // opens on top of the details dialog, so one press returns to the details. enabled mirrors
        // these conditions, so with none of them open the press goes to the system.
        when {
            calendarDate.value != null -> calendarDate.value = null
            detailRecord.value != null -> detailRecord.value = null
            editRecord.value != null -> editRecord.value = null
            showAddDialog.value -> showAddDialog.value = false
            showSettings.value -> showSettings.value = false
            showContactsImport.value -> showContactsImport.value = false
            showBatchOperation.value -> showBatchOperation.value = false
            showAbout.value -> showAbout.value = false
            showCalendar.value -> showCalendar.value = false
            showHelp.value -> showHelp.value = false
            showImportText.value -> showImportText.value = false
            showStatistics.value -> showStatistics.value = false
            showSearch.value -> showSearch.value = false
        }
    }

    // ── 主界面 (Scaffold) ──────────────────────────────
    Scaffold(
        topBar = TopBarContent(
                showMenu,
                showAddOptions,
                showPagesMenu,
                viewModel,
                showImportText,
                showCalendar,
                showStatistics,
                showHelp,
                isPro,
                showBatchOperation,
                showProPurchase,
                showSettings,
                showAbout,
                showSearch
            ),
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        floatingActionButton = {
            FloatingActionButton(onClick = {
                if (viewModel.canAddRecord()) showAddDialog.value = true else showRecordLimit.value = true
            }) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
        }
    ) { paddingValues ->
        BirthdayAppContent(
            viewModel,
            viewModel.avatarStyle.collectAsState(),
            viewModel.proFlag.collectAsState(),
            isPro,
            viewModel.proTimestamp.collectAsState(),
            context,
            showProPurchase,
            showComparison,
            viewModel.records.collectAsState(),
            detailRecord
        )(paddingValues)
    }

    // The Pro-related dialogs close themselves before acting. Ads and purchases need an Activity;
    // when findActivity returns null, the call is skipped and nothing else happens.
    if (showComparison.value) {
        FeatureComparisonDialog(
            isPro = isPro,
            onDismiss = { showComparison.value = false },
            onWatchAd = {
                showComparison.value = false
                findActivity(context)?.let { viewModel.watchRewardAd(it) }
            },
            onBuyPro = {
                showComparison.value = false
                showProPurchase.value = true
            }
        )
    }

    // Reached from several dialogs in this function and from the showProPurchase state passed to
    // TopBarContent and BirthdayCallback.
    if (showProPurchase.value) {
        ProPurchaseDialog(
            onDismiss = { showProPurchase.value = false },
            onBuy = {
                showProPurchase.value = false
                findActivity(context)?.let { viewModel.purchase(it) }
            },
            onWatchAd = {
                showProPurchase.value = false
                findActivity(context)?.let { viewModel.watchRewardAd(it) }
            }
        )
    }

    // Opened instead of the add dialog whenever canAddRecord() is false, both from the floating
    // button and from the manual option in the add-options dialog.
    if (showRecordLimit.value) {
        RecordLimitDialog(
            onDismiss = { showRecordLimit.value = false },
            onWatchAd = {
                showRecordLimit.value = false
                findActivity(context)?.let { viewModel.watchRewardAd(it) }
            },
            onBuyPro = {
                showRecordLimit.value = false
                showProPurchase.value = true
            }
        )
    }

    // The final lambda handles a Pro-gated action inside the dialog by closing it and opening the
    // purchase dialog in its place.
    if (showAddDialog.value) {
        EditRecordDialog(
            null,
            { showAddDialog.value = false },
            { record ->
                viewModel.addRecord(record)
                showAddDialog.value = false
            },
            isPro,
            {
                showAddDialog.value = false
                showProPurchase.value = true
            }
        )
    }

    // The record captured here is the original. It is passed to updateRecord together with the
    // edited value produced by the dialog.
    editRecord.value?.let { record ->
        EditRecordDialog(
            record,
            { editRecord.value = null },
            { updated ->
                viewModel.updateRecord(record, updated)
                editRecord.value = null
            },
            isPro,
            {
                editRecord.value = null
                showProPurchase.value = true
            }
        )
    }

    // ── 详情页 ────────
    detailRecord.value?.let { record ->
        RecordDetailDialog(
            record,
            {
                /**
                 * editRecord is set before detailRecord is cleared in the same callback, so the
                 * edit dialog takes over from the details.
                 */
                editRecord.value = record
                detailRecord.value = null
            },
            { detailRecord.value = null },
            { text ->
                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                // Wrapping the send intent in createChooser with a null title always shows the
                // system share sheet rather than going straight to a default app.
                context.startActivity(Intent.createChooser(sendIntent, null))
            },
            { first, second -> calendarDate.value = first to second }
        )
    }

    // Destructures the Pair stored by the details dialog. Closing it only clears calendarDate, so
    // the details dialog, still open underneath, shows again.
    calendarDate.value?.let { (first, second) ->
        CalendarDateDialog(first, second) { calendarDate.value = null }
    }

    // SettingsDialog takes its arguments positionally, so the order of these lambdas and values
    // must match its parameter list.
    if (showSettings.value) {
        SettingsDialog(
            { showSettings.value = false },
            CallbackDispatcher(viewModel, 0),
            CallbackDispatcher(viewModel, 1),
            SettingsValueCallback(viewModel, 0),
            avatarStyle,
            { scope.launch { PreferenceSaveLambda(viewModel, it, 0)(this) } },
            language,
            // Applies the chosen language and closes the settings page.
            SettingsActionHandler(viewModel, context, showSettings, scope, 0),
            notificationsEnabled,
            {
                // Opens the system notification settings page for this app, which is identified by
                // its package name.
                context.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                )
            },
            isPro,
            {
                showSettings.value = false
                showProPurchase.value = true
            },
            ringSeconds,
            SettingsValueCallback(viewModel, 2)
        )
    }

    // ── 添加方式选择 ────────
    if (showAddOptions.value) {
        // confirmButton is left empty; the two choices live in the text slot as buttons, each
        // closing this dialog before opening the next one.
        AlertDialog(
            onDismissRequest = { showAddOptions.value = false },
            confirmButton = {},
            dismissButton = {
                TextButton(onClick = { showAddOptions.value = false }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.add_record_title)) },
            text = {
                Column {
                    TextButton(onClick = {
                        showAddOptions.value = false
                        if (viewModel.canAddRecord()) showAddDialog.value = true else showRecordLimit.value = true
                    }) {
                        Text(stringResource(R.string.add_manually))
                    }
                    // Contacts import is Pro-only; users who are not Pro get the purchase dialog
                    // instead.
                    TextButton(onClick = {
                        showAddOptions.value = false
                        if (isPro) showContactsImport.value = true else showProPurchase.value = true
                    }) {
                        Text(stringResource(R.string.s337_通讯录导入))
                    }
                }
            }
        )
    }

    // The import dialog closes only after importContacts has been called with the chosen contacts.
    if (showContactsImport.value) {
        ImportContactsDialog(
            { showContactsImport.value = false },
            { contacts ->
                viewModel.importContacts(contacts)
                showContactsImport.value = false
            }
        )
    }

    // Batch delete and update leave this dialog open; it closes only through its dismiss callback.
    if (showBatchOperation.value) {
        BatchOpsDialogs.BatchOpsDialog(
            { showBatchOperation.value = false },
            { viewModel.applyReminderDays(it) },
            { first, second -> viewModel.batchUpdate(first, second) }
        )
    }

    if (showAbout.value) {
        AboutDialog { showAbout.value = false }
    }

    if (showCalendar.value) {
        // The calendar receives the view model directly, and its Pro-gate callback swaps the
        // calendar for the purchase dialog.
        PerpetualCalendarDialog(
            viewModel,
            { showCalendar.value = false },
            {
                showCalendar.value = false
                showProPurchase.value = true
            }
        )
    }

    if (showHelp.value) {
        HelpDialog { showHelp.value = false }
    }

    if (showImportText.value) {
        ImportTextDialog(
            { showImportText.value = false },
            { text ->
                viewModel.importFromText(text)
                showImportText.value = false
            }
        )
    }

    // The name search's callback starts the search and closes the page.
    if (showSearch.value) {
        showSearchNameDialog({ showSearch.value = false }, BirthdayCallback(viewModel, showSearch, 2))
    }

    if (showStatistics.value) {
        // Statistics receive the current records list, so the dialog recomposes whenever the
        // records flow emits.
        StatisticsDialog({ showStatistics.value = false }, records)
    }
}

// ════════════════════════════════════════════════════════
// 分组标题
// ════════════════════════════════════════════════════════

@Composable
fun SectionHeader(
    title: String,
    count: Int,
    highlighted: Boolean = false,
    showCount: Boolean = true,
) {
    // highlighted switches both the title and the count badge to primary colors. showCount false
    // hides the badge, but count is still required.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.Bold,
            color = if (highlighted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
        )
        if (showCount) {
            Surface(
                shape = CircleShape,
                color = if (highlighted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant
            ) {
                Text(
                    text = count.toString(),
                    style = MaterialTheme.typography.labelSmall,
                    color = if (highlighted) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp)
                )
            }
        }
    }
}

// ════════════════════════════════════════════════════════
// Pro 横幅
// ════════════════════════════════════════════════════════

@Composable
fun ProBanner(
    isPro: Boolean,
    isPermanent: Boolean,
    proExpireTime: Long,
    onWatchAd: () -> Unit,
    onBuyPro: () -> Unit,
    onShowComparison: () -> Unit,
) {
    // The label text comes from ProStatusHelper using the expiry time and the permanence flag; it
    // has none for permanent Pro or a free user, who get the tier's name. Tapping it opens the
    // feature comparison.
    val remainingText = ProStatusHelper.INSTANCE.getProRemainingText(proExpireTime, isPermanent)
        ?: stringResource(if (isPermanent) R.string.s324_Pro版 else R.string.s323_免费版)

    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = if (isPro) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.tertiaryContainer
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = remainingText,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier
                    .weight(1f)
                    .clickable { onShowComparison() }
            )
            // Permanent Pro shows no buttons at all. Otherwise Buy is always offered, even while
            // time-limited Pro is active, and Watch ad appears only when not Pro.
            if (!isPermanent) {
                if (!isPro) {
                    TextButton(onClick = onWatchAd) {
                        Text(stringResource(R.string.watch_ad))
                    }
                }
                Button(onClick = onBuyPro) {
                    Text(stringResource(R.string.buy_pro))
                }
            }
        }
    }
}

// ════════════════════════════════════════════════════════
// Pro 购买框
// ════════════════════════════════════════════════════════

@Composable
fun ProPurchaseDialog(
    onDismiss: () -> Unit,
    onBuy: () -> Unit,
    onWatchAd: () -> Unit,
) {
    // Buy sits in the confirm slot and Watch ad in the dismiss slot. Tapping outside calls only
    // onDismiss, so neither action runs.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = onBuy) {
                Text(stringResource(R.string.buy_pro))
            }
        },
        dismissButton = {
            TextButton(onClick = onWatchAd) {
                Text(stringResource(R.string.watch_ad))
            }
        },
        title = { Text(stringResource(R.string.pro_purchase_title)) },
        text = { Text(stringResource(R.string.pro_purchase_message)) }
    )
}

// ════════════════════════════════════════════════════════
// 记录数上限提示框
// ════════════════════════════════════════════════════════

@Composable
fun RecordLimitDialog(
    onDismiss: () -> Unit,
    onWatchAd: () -> Unit,
    onBuyPro: () -> Unit,
) {
    // Same layout as the purchase dialog. The callers close this dialog before starting an ad or
    // opening the purchase dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = onBuyPro) {
                Text(stringResource(R.string.buy_pro))
            }
        },
        dismissButton = {
            TextButton(onClick = onWatchAd) {
                Text(stringResource(R.string.watch_ad))
            }
        },
        title = { Text(stringResource(R.string.record_limit_title)) },
        text = { Text(stringResource(R.string.record_limit_message)) }
    )
}

// ════════════════════════════════════════════════════════
// 免费版 / Pro 版功能对比框
// ════════════════════════════════════════════════════════

@Composable
fun FeatureComparisonDialog(
    isPro: Boolean,
    onDismiss: () -> Unit,
    onWatchAd: () -> Unit,
    onBuyPro: () -> Unit,
) {
    // These two strings fill the free and Pro cells of the rows that are plain yes/no features.
    val supported = R.string.s330_支持
    val unsupported = R.string.s329_不支持
    // 每项：功能名、免费版、Pro 版
    val features = listOf(
        Triple(R.string.s325_记录数, R.string.s326_最多2条, R.string.s327_无限),
        Triple(R.string.s328_导入导出, unsupported, supported),
        Triple(R.string.s331_万年历黄历, R.string.s332_锁定模糊, R.string.s333_完整查看),
        Triple(R.string.s334_自定义闹铃, R.string.s335_默认时间, R.string.s336_任意时间),
        Triple(R.string.s337_通讯录导入, unsupported, supported),
        Triple(R.string.s338_批量操作, unsupported, supported),
    )

    // Pro users see only OK, which just dismisses. Everyone else gets Watch ad and Buy side by
    // side in the confirm slot, and there is no separate dismiss button.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            if (isPro) {
                TextButton(onClick = onDismiss) {
                    Text(stringResource(android.R.string.ok))
                }
            } else {
                Row {
                    TextButton(onClick = onWatchAd) {
                        Text(stringResource(R.string.watch_ad))
                    }
                    Button(onClick = onBuyPro) {
                        Text(stringResource(R.string.buy_pro))
                    }
                }
            }
        },
        title = { Text(stringResource(R.string.feature_comparison_title)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each Triple becomes one row of three equal weight(1f) columns: the feature name,
                // the free value, and the Pro value in primary color.
                features.forEach { (feature, free, pro) ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(text = stringResource(feature), modifier = Modifier.weight(1f))
                        Text(text = stringResource(free), modifier = Modifier.weight(1f))
                        Text(
                            text = stringResource(pro),
                            color = MaterialTheme.colorScheme.primary,
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
        }
    )
}

/**
 * Walks the ContextWrapper chain through baseContext until it meets an Activity. It returns null
 * when the chain ends at a context that is not a wrapper, for example from an application context,
 * so callers must handle null.
 */
fun findActivity(start: Context): Activity? {
    var context = start
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

// ════════════════════════════════════════════════════════
// The flags' writers and the compiled forms (explicit composer and change flags) that the Java
// actions and restart wrappers call on BirthdayScreens
// ════════════════════════════════════════════════════════

fun setDialogFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }

fun setVisibleFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }

fun setExpandedFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }

fun BirthdayApp(vm: BirthdayViewModel?, composer: Composer, changed: Int) = if (vm != null) BirthdayApp(vm) else BirthdayApp()

fun BirthdayCard(record: BirthdayRecord, onClick: () -> Unit, onEdit: () -> Unit, avatarStyle: String, composer: Composer, changed: Int) =
    BirthdayCard(record, onClick, onEdit, avatarStyle)

fun AnimatedBirthdayCard(record: BirthdayRecord, onClick: () -> Unit, onEdit: () -> Unit, avatarStyle: String, composer: Composer, changed: Int) =
    AnimatedBirthdayCard(record, onClick, onEdit, avatarStyle)

fun CardContent(
    record: BirthdayRecord, isLunar: Boolean, isToday: Boolean, isWithinWeek: Boolean, avatarStyle: String,
    constellation: String, onEdit: () -> Unit, composer: Composer, changed: Int,
) = CardContent(record, isLunar, isToday, isWithinWeek, avatarStyle, constellation, onEdit)

// Bits 4 and 8 of defaults mark the two optional parameters as left at their defaults.
fun SectionHeader(title: String, count: Int, highlighted: Boolean, showCount: Boolean, composer: Composer, changed: Int, defaults: Int) =
    SectionHeader(title, count, highlighted && defaults and 4 == 0, showCount || defaults and 8 != 0)

fun ProBanner(
    isPro: Boolean, isPermanent: Boolean, proExpireTime: Long, onWatchAd: () -> Unit, onBuyPro: () -> Unit,
    onShowComparison: () -> Unit, composer: Composer, changed: Int,
) = ProBanner(isPro, isPermanent, proExpireTime, onWatchAd, onBuyPro, onShowComparison)

fun ProPurchaseDialog(onDismiss: () -> Unit, onBuy: () -> Unit, onWatchAd: () -> Unit, composer: Composer, changed: Int) =
    ProPurchaseDialog(onDismiss, onBuy, onWatchAd)

fun RecordLimitDialog(onDismiss: () -> Unit, onWatchAd: () -> Unit, onBuyPro: () -> Unit, composer: Composer, changed: Int) =
    RecordLimitDialog(onDismiss, onWatchAd, onBuyPro)
