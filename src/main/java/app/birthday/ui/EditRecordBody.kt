/*
 * Renders the body of a record-edit dialog as a column-scoped composable function object that the
 * caller invokes with a ColumnScope, a Composer and change flags. Top to bottom it emits an
 * optional error line, the name field, solar/lunar chips, the year-unknown checkbox, the
 * year/month/day fields, a leap-month checkbox shown only for lunar, reminder-mode chips, seven
 * day checkboxes, and an alarm switch with a time area. All state is owned by the caller and
 * passed in through the constructor; this body reads it during composition and passes the same
 * state objects into cached callback objects. Every Row follows one node sequence from measure
 * policy to endNode, and every conditional opens a keyed replace group in both branches. Because
 * remembered slots are consumed strictly in call order, the order of the remember blocks must stay
 * the same from one composition to the next.
 */
package app.birthday.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.CheckboxKt
import androidx.compose.material3.ChipKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.SwitchKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.pelralin.birthday.R
import com.pelralin.birthday.calendar.BirthdayMode
import com.pelralin.birthday.calendar.CalendarType

/**
 * 编辑记录弹窗的内容区（Column Composable）：
 * 名称输入、日历类型选择、日期输入（含年份未知/闰月）、
 * 生日提醒模式单选、状态栏提醒天数多选、闹铃提醒开关及时间设置。
 */
class EditRecordBody(
    val name: MutableState<String>,
    val hasCustomTime: Boolean,
    val onSetDefaultTime: () -> Unit,
    val errorMessage: MutableState<String?>,
    val calendarType: MutableState<CalendarType>,
    val yearUnknown: MutableState<Boolean>,
    val yearText: MutableState<String>,
    val monthText: MutableState<String>,
    val dayText: MutableState<String>,
    val leapMonth: MutableState<Boolean>,
    val reminderMode: MutableState<BirthdayMode>,
    val reminderDayChecks: SnapshotStateList<Boolean>,
    val alarmEnabled: MutableState<Boolean>,
    val alarmHour: MutableState<Int>,
    val alarmMinute: MutableState<Int>
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Entry point for the Function3 contract: the three untyped arguments are cast immediately, so
     * a caller that passes anything other than a ColumnScope, a Composer and an Int gets a
     * ClassCastException before anything is emitted. The returned Unit only satisfies the Any
     * return type.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        scopeArg as ColumnScope
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // The change flags and the composer together decide whether this body must run again. When
        // they report nothing relevant and the composer allows skipping, the else branch at the
        // bottom skips the whole group, and the previously emitted UI stays as it was.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Trace events are only recorded while a trace is running. The matching traceEventEnd
            // near the end of the body is guarded by the same check, so starts and ends stay
            // paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    -350558976,
                    changed,
                    -1,
                    "com.pelralin.birthday.ui.EditRecordDialog.<anonymous> (EditRecordDialog.kt:147)"
                )
            }
            // Reading errorMessage here subscribes this composition to it. Setting the state to a
            // non-null string brings the error line back, and setting it to null removes the line,
            // without rebuilding any other part of the dialog.
            val errorMsg = errorMessage.getValue()
            if (errorMsg != null) {
                // The error branch and the empty branch each open a group with its own key. When
                // errorMessage flips between null and text, the composer can then tell the two
                // layouts apart and keep the slots that follow correctly aligned.
                composer.startReplaceGroup(1858078771)
                // The error text uses the theme's error colour and bodySmall typography, spans the
                // full width, and adds 4dp below so it sits just above the name field.
                val errorColor = MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).error
                val bodySmall = MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).bodySmall
                TextKt.Text__4IGK_g(
                    errorMsg,
                    Modifier.fillMaxWidth().padding(bottom = 4.dp),
                    errorColor,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    bodySmall,
                    composer,
                    48,
                    0,
                    65528
                )
                composer.endReplaceGroup()
            } else {
                // This empty group is deliberate. It occupies the same slot position as the error
                // group, so the name field's remembered callback is read from the same place
                // whether or not an error is shown.
                composer.startReplaceGroup(1858318370)
                composer.endReplaceGroup()
            }

            // 名称
            val nameVal = name.getValue()
            // The name field fills the dialog width; the other inputs further down get weighted or
            // fixed widths instead.
            val modifier = Modifier.fillMaxWidth()
            // composer.changed records the name state instance and reports true when a different
            // MutableState object is passed than in the previous composition. A new value inside
            // the same state does not count as a change.
            val nameChanged = composer.changed(name)
            var nameCallback = composer.rememberedValue()
            // The callback is rebuilt on first composition, when the remembered slot still holds
            // the Empty sentinel, or when the state instance itself changed. Otherwise the cached
            // object is reused, so the text field sees a stable lambda across recompositions.
            if (nameChanged || nameCallback === Composer.Companion.getEmpty()) {
                nameCallback = StateLambda(name, 9)
                composer.updateRememberedValue(nameCallback)
            }
            // The label is a shared composable lambda from ComposableLambdas, so it is not
            // recreated per composition. The cached nameCallback is cast to the (String) -> Unit
            // shape that OutlinedTextField expects.
            @Suppress("UNCHECKED_CAST")
            OutlinedTextFieldKt.OutlinedTextField(
                nameVal, nameCallback as (String) -> Unit, modifier, false, false,
                null, ComposableLambdas.nameFieldLabel, null, null, null, null,
                null, null, false, null, null, null, true, 0, 0,
                null, null, null, composer, 1573248, 12582912, 0, 8257464
            )
            // These spacing constants are used in dp throughout the body: 12 separates sections, 8
            // separates items inside a row, and 4 separates mode chips and sits under the day-rule
            // heading.
            val sectionGap = 12f
            val itemGap = 8f
            val smallGap = 4f
            // The 12dp spacer separates the name field from the calendar-type heading.
            SpacerKt.Spacer(Modifier.height(sectionGap.dp), composer, 6)

            // 日历类型
            TextKt.Text__4IGK_g(
                StringResources_androidKt.stringResource(R.string.s173_日历类型, composer, 0),
                null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).labelLarge,
                composer,
                196608,
                0,
                65502
            )
            // The calendar row spaces its two chips 8dp apart and centres them vertically. Unlike
            // the date and mode rows, it is built on a bare Modifier and does not fill the width.
            val calendarRowPolicy = RowKt.rowMeasurePolicy(
                Arrangement.spacedBy(itemGap.dp),
                Alignment.CenterVertically,
                composer,
                54
            )
            // The composite key hash and the composition locals are captured before the node is
            // opened, so they describe the row's position in the tree rather than a child's
            // position.
            val calendarRowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val calendarRowLocals = composer.getCurrentCompositionLocalMap()
            val calendarRowModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion)
            val calendarRowConstructor = ComposeUiNode.Companion.getConstructor()
            // Emitting a layout node requires an applier. When none is present, invalidApplier is
            // called before any node operation is attempted.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            // On first insertion a new layout node is created from the constructor; on later
            // compositions the existing node is reused. Each startReusableNode must be closed by
            // exactly one endNode, or every node emitted after it is parented wrongly.
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(calendarRowConstructor)
            } else {
                composer.useNode()
            }
            val calendarRowComposer = Updater.constructor_impl(composer)
            // The measure policy and the composition locals are written onto the node through the
            // Updater. The returned value is then passed along to the hash update below.
            val calendarRowSetHash = ComposeUtils.setNodeState(
                ComposeUiNode.Companion, calendarRowComposer, calendarRowPolicy, calendarRowComposer, calendarRowLocals
            )
            // The key hash is written only when the node is new or when the value remembered in
            // the slot differs from the current hash. This avoids rewriting it on every
            // recomposition.
            if (calendarRowComposer.getInserting() || calendarRowComposer.rememberedValue() != calendarRowHash) {
                ComposeUtils.updateAndApply(calendarRowHash, calendarRowComposer, calendarRowHash, calendarRowSetHash)
            }
            // The modifier is set after the policy and the hash, and that order is the same for
            // every row in this body. Here it is the bare Modifier materialised above.
            Updater.set_impl_2(calendarRowComposer, calendarRowModifier, ComposeUiNode.Companion.getSetModifier())
            // This single RowScopeInstance is also used later to give the date fields their
            // weights. Weight is a row-scope modifier, so it only takes effect on children of a
            // Row node.
            val rowScope = RowScopeInstance
            // The solar chip is selected only when calendarType holds SOLAR. Because the lunar
            // chip uses the matching LUNAR test, at most one chip shows as selected at a time.
            val solarSelected = calendarType.getValue() == CalendarType.SOLAR
            // Both chips key their callbacks on the same calendarType state but use separate
            // remembered slots. Each chip therefore caches its own DialogStateAction, built with a
            // different second argument.
            val solarChanged = composer.changed(calendarType)
            var solarCallback = composer.rememberedValue()
            if (solarChanged || solarCallback === Composer.Companion.getEmpty()) {
                solarCallback = DialogStateAction(calendarType, 4)
                composer.updateRememberedValue(solarCallback)
            }
            @Suppress("UNCHECKED_CAST")
            ChipKt.FilterChip(
                solarSelected,
                solarCallback as () -> Unit,
                ComposableLambdas.solarChipLabel,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                composer,
                384,
                0,
                4088
            )
            // The lunar chip repeats the solar pattern with LUNAR. Reading calendarType again here
            // is cheap and keeps each chip's selected flag independent of the other.
            val lunarSelected = calendarType.getValue() == CalendarType.LUNAR
            val lunarChanged = composer.changed(calendarType)
            var lunarCallback = composer.rememberedValue()
            if (lunarChanged || lunarCallback === Composer.Companion.getEmpty()) {
                lunarCallback = DialogStateAction(calendarType, 5)
                composer.updateRememberedValue(lunarCallback)
            }
            @Suppress("UNCHECKED_CAST")
            ChipKt.FilterChip(
                lunarSelected,
                lunarCallback as () -> Unit,
                ComposableLambdas.lunarChipLabel,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                composer,
                384,
                0,
                4088
            )
            // This endNode closes the calendar row, so both FilterChips above are its children.
            composer.endNode()

            // 年份未知
            val unknownRowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val unknownRowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val unknownRowLocals = composer.getCurrentCompositionLocalMap()
            val unknownRowModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion)
            val unknownRowConstructor = ComposeUiNode.Companion.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(unknownRowConstructor)
            } else {
                composer.useNode()
            }
            val unknownRowComposer = Updater.constructor_impl(composer)
            val unknownRowSetHash = ComposeUtils.setNodeState(
                ComposeUiNode.Companion, unknownRowComposer, unknownRowPolicy, unknownRowComposer, unknownRowLocals
            )
            if (unknownRowComposer.getInserting() || unknownRowComposer.rememberedValue() != unknownRowHash) {
                ComposeUtils.updateAndApply(unknownRowHash, unknownRowComposer, unknownRowHash, unknownRowSetHash)
            }
            Updater.set_impl_2(unknownRowComposer, unknownRowModifier, ComposeUiNode.Companion.getSetModifier())
            // This checked value drives two things: the checkbox itself, and whether the year
            // field is emitted in the date row that follows.
            val unknownVal = yearUnknown.getValue()
            val unknownChanged = composer.changed(yearUnknown)
            var unknownCallback = composer.rememberedValue()
            if (unknownChanged || unknownCallback === Composer.Companion.getEmpty()) {
                unknownCallback = StateLambda(yearUnknown, 12)
                composer.updateRememberedValue(unknownCallback)
            }
            // The checkbox gets no modifier and no explicit colours, so it uses the Material
            // defaults. Its cached callback is keyed only on the yearUnknown state instance.
            @Suppress("UNCHECKED_CAST")
            CheckboxKt.Checkbox(unknownVal, unknownCallback as (Boolean) -> Unit, null, false, null, null, composer, 0, 60)
            TextKt.Text__4IGK_g(
                StringResources_androidKt.stringResource(R.string.s174_年份未知, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer,
                0,
                0,
                131070
            )
            // Closing this row before the date row starts keeps the checkbox and the date fields
            // as sibling rows inside the column.
            composer.endNode()

            // 年 / 月 / 日
            val dateRowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(itemGap.dp), Alignment.Top, composer, 6)
            val dateRowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val dateRowLocals = composer.getCurrentCompositionLocalMap()
            val dateRowModifier = ComposedModifierKt.materializeModifier(composer, Modifier.fillMaxWidth())
            val dateRowConstructor = ComposeUiNode.Companion.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(dateRowConstructor)
            } else {
                composer.useNode()
            }
            val dateRowComposer = Updater.constructor_impl(composer)
            val dateRowSetHash = ComposeUtils.setNodeState(
                ComposeUiNode.Companion, dateRowComposer, dateRowPolicy, dateRowComposer, dateRowLocals
            )
            if (dateRowComposer.getInserting() || dateRowComposer.rememberedValue() != dateRowHash) {
                ComposeUtils.updateAndApply(dateRowHash, dateRowComposer, dateRowHash, dateRowSetHash)
            }
            Updater.set_impl_2(dateRowComposer, dateRowModifier, ComposeUiNode.Companion.getSetModifier())
            // The year field exists only while yearUnknown is false. This body does not clear
            // yearText when the field is hidden, so text typed earlier reappears if the box is
            // unchecked again.
            if (!yearUnknown.getValue()) {
                composer.startReplaceGroup(-1121530804)
                val yearVal = yearText.getValue()
                // Only the numeric keyboard type is requested here; yearText still holds a plain
                // String, so the keyboard setting is the only input hint this body applies.
                val yearOptions = KeyboardOptions(
                    0,
                    null,
                    KeyboardType.Companion.getNumber_PjHm6EE(),
                    0,
                    null,
                    null,
                    null,
                    123,
                    null
                )
                // A weight of 1 with fill set to true gives the field an equal share of the
                // leftover row width, which is what produces the equal split shown in the example
                // above.
                val yearModifier = rowScope.weight(Modifier.Companion, 1.0f, true)
                val yearChanged = composer.changed(yearText)
                var yearCallback = composer.rememberedValue()
                if (yearChanged || yearCallback === Composer.Companion.getEmpty()) {
                    yearCallback = StateLambda(yearText, 13)
                    composer.updateRememberedValue(yearCallback)
                }
                @Suppress("UNCHECKED_CAST")
                OutlinedTextFieldKt.OutlinedTextField(
                    yearVal,
                    yearCallback as (String) -> Unit,
                    yearModifier,
                    false,
                    false,
                    null,
                    ComposableLambdas.yearFieldLabel,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    yearOptions,
                    null,
                    true,
                    0,
                    0,
                    null,
                    null,
                    null,
                    composer,
                    1572864,
                    12779520,
                    0,
                    8224696
                )
                composer.endReplaceGroup()
            } else {
                // When the year is unknown, this empty group stands in for the year field's group.
                // The month and day fields that follow then read their remembered callbacks from
                // the same relative positions as before.
                composer.startReplaceGroup(-1121130594)
                composer.endReplaceGroup()
            }
            // The month field is always emitted, with the same numeric keyboard hint and equal
            // weight as the year field. A new KeyboardOptions instance is created on each
            // composition.
            val monthVal = monthText.getValue()
            val monthOptions = KeyboardOptions(
                0,
                null,
                KeyboardType.Companion.getNumber_PjHm6EE(),
                0,
                null,
                null,
                null,
                123,
                null
            )
            val monthModifier = rowScope.weight(Modifier.Companion, 1.0f, true)
            val monthChanged = composer.changed(monthText)
            var monthCallback = composer.rememberedValue()
            if (monthChanged || monthCallback === Composer.Companion.getEmpty()) {
                monthCallback = StateLambda(monthText, 14)
                composer.updateRememberedValue(monthCallback)
            }
            @Suppress("UNCHECKED_CAST")
            OutlinedTextFieldKt.OutlinedTextField(
                monthVal,
                monthCallback as (String) -> Unit,
                monthModifier,
                false,
                false,
                null,
                ComposableLambdas.monthFieldLabel,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                monthOptions,
                null,
                true,
                0,
                0,
                null,
                null,
                null,
                composer,
                1572864,
                12779520,
                0,
                8224696
            )
            // The day field mirrors the month field. Its callback is keyed only on the dayText
            // state instance.
            val dayVal = dayText.getValue()
            val dayOptions = KeyboardOptions(
                0,
                null,
                KeyboardType.Companion.getNumber_PjHm6EE(),
                0,
                null,
                null,
                null,
                123,
                null
            )
            val dayModifier = rowScope.weight(Modifier.Companion, 1.0f, true)
            val dayChanged = composer.changed(dayText)
            var dayCallback = composer.rememberedValue()
            if (dayChanged || dayCallback === Composer.Companion.getEmpty()) {
                dayCallback = StateLambda(dayText, 15)
                composer.updateRememberedValue(dayCallback)
            }
            @Suppress("UNCHECKED_CAST")
            OutlinedTextFieldKt.OutlinedTextField(
                dayVal,
                dayCallback as (String) -> Unit,
                dayModifier,
                false,
                false,
                null,
                ComposableLambdas.dayFieldLabel,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                dayOptions,
                null,
                true,
                0,
                0,
                null,
                null,
                null,
                composer,
                1572864,
                12779520,
                0,
                8224696
            )
            // This endNode closes the date row. The weights above are resolved against this row's
            // width.
            composer.endNode()

            // 闰月（仅农历）
            if (calendarType.getValue() == CalendarType.LUNAR) {
                composer.startReplaceGroup(1861039736)
                // The leap row uses the same start-aligned, vertically centred layout as the
                // year-unknown row and is emitted through the same node sequence.
                val leapRowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                val leapRowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val leapRowLocals = composer.getCurrentCompositionLocalMap()
                val leapRowModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion)
                val leapRowConstructor = ComposeUiNode.Companion.getConstructor()
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(leapRowConstructor)
                } else {
                    composer.useNode()
                }
                val leapRowComposer = Updater.constructor_impl(composer)
                val leapRowSetHash = ComposeUtils.setNodeState(
                    ComposeUiNode.Companion, leapRowComposer, leapRowPolicy, leapRowComposer, leapRowLocals
                )
                if (leapRowComposer.getInserting() || leapRowComposer.rememberedValue() != leapRowHash) {
                    ComposeUtils.updateAndApply(leapRowHash, leapRowComposer, leapRowHash, leapRowSetHash)
                }
                Updater.set_impl_2(leapRowComposer, leapRowModifier, ComposeUiNode.Companion.getSetModifier())
                val leapMonthVal = leapMonth.getValue()
                val leapChanged = composer.changed(leapMonth)
                var leapCallback = composer.rememberedValue()
                if (leapChanged || leapCallback === Composer.Companion.getEmpty()) {
                    // The leap-month checkbox caches its callback keyed on the leapMonth state
                    // instance. The cache lives inside the LUNAR group, so it is dropped when the
                    // group is removed and rebuilt when lunar is chosen again.
                    leapCallback = StateLambda(leapMonth, 16)
                    composer.updateRememberedValue(leapCallback)
                }
                @Suppress("UNCHECKED_CAST")
                CheckboxKt.Checkbox(leapMonthVal, leapCallback as (Boolean) -> Unit, null, false, null, null, composer, 0, 60)
                TextKt.Text__4IGK_g(
                    StringResources_androidKt.stringResource(R.string.s176_闰月, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer,
                    0,
                    0,
                    131070
                )
                // The inner endNode closes the leap row first, and the outer endReplaceGroup then
                // closes the LUNAR branch. Reversing these two calls would corrupt the tree
                // structure.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1861264610)
                composer.endReplaceGroup()
            }

            // 生日提醒模式
            SpacerKt.Spacer(Modifier.height(sectionGap.dp), composer, 6)
            TextKt.Text__4IGK_g(
                StringResources_androidKt.stringResource(R.string.s152_生日提醒模式, composer, 0),
                null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).labelLarge,
                composer,
                196608,
                0,
                65502
            )
            // The mode row fills the width and spaces its chips 4dp apart, tighter than the 8dp
            // used between the calendar chips.
            val modeRowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(smallGap.dp), Alignment.Top, composer, 6)
            val modeRowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val modeRowLocals = composer.getCurrentCompositionLocalMap()
            val modeRowModifier = ComposedModifierKt.materializeModifier(composer, Modifier.fillMaxWidth())
            val modeRowConstructor = ComposeUiNode.Companion.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(modeRowConstructor)
            } else {
                composer.useNode()
            }
            val modeRowComposer = Updater.constructor_impl(composer)
            val modeRowSetHash = ComposeUtils.setNodeState(
                ComposeUiNode.Companion, modeRowComposer, modeRowPolicy, modeRowComposer, modeRowLocals
            )
            if (modeRowComposer.getInserting() || modeRowComposer.rememberedValue() != modeRowHash) {
                ComposeUtils.updateAndApply(modeRowHash, modeRowComposer, modeRowHash, modeRowSetHash)
            }
            Updater.set_impl_2(modeRowComposer, modeRowModifier, ComposeUiNode.Companion.getSetModifier())
            // The loop is wrapped in its own group so that the number of chips can change with the
            // enum without shifting the slots of the sections after it.
            composer.startReplaceGroup(176222662)
            // One FilterChip is emitted per BirthdayMode entry, in declaration order. The chip
            // whose entry equals reminderMode's value is the selected one.
            for (mode in BirthdayMode.entries) {
                val selected = reminderMode.getValue() == mode
                // The non-short-circuit `or` makes sure both changed calls always run. Each call
                // records its value in a slot, and skipping the second one would shift every later
                // remembered slot. Including the ordinal rebuilds a chip's callback if a different
                // entry lands at that position.
                val modeChanged = composer.changed(reminderMode) or composer.changed(mode.ordinal)
                var modeCallback = composer.rememberedValue()
                if (modeChanged || modeCallback === Composer.Companion.getEmpty()) {
                    // Each chip's callback captures its own mode together with the shared
                    // reminderMode state, so the cached object differs per chip even though all of
                    // them are keyed on the same state.
                    modeCallback = ActionLambda(5, mode, reminderMode)
                    composer.updateRememberedValue(modeCallback)
                }
                // Each chip's label is a composable lambda remembered with a fixed key and built
                // from ComposeContentSwitch (variant 2) around the current mode.
                @Suppress("UNCHECKED_CAST")
                ChipKt.FilterChip(
                    selected,
                    modeCallback as () -> Unit,
                    ComposableLambdaKt.rememberComposableLambda(-12831145, true, ComposeContentSwitch(mode, 2), composer, 54),
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    384,
                    0,
                    4088
                )
            }
            composer.endReplaceGroup()
            composer.endNode()

            // 状态栏提醒规则
            DividerKt.HorizontalDivider_9IZ8Weo(Modifier.padding(vertical = sectionGap.dp), 0.0f, 0L, composer, 6, 6)
            TextKt.Text__4IGK_g(
                StringResources_androidKt.stringResource(R.string.s159_状态栏提醒规, composer, 0),
                null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).labelLarge,
                composer,
                196608,
                0,
                65502
            )
            // Only 4dp separate the heading from the first checkbox row, so the list reads as
            // belonging to the heading.
            SpacerKt.Spacer(Modifier.height(smallGap.dp), composer, 6)
            // The seven labels are fetched in a fixed order, and position i in this list is paired
            // with reminderDayChecks[i]. The list must therefore hold at least seven entries, or
            // the index read below throws IndexOutOfBoundsException. Entries beyond the seventh
            // are never shown.
            val dayLabels = listOf(
                StringResources_androidKt.stringResource(R.string.s300_当天, composer, 0),
                StringResources_androidKt.stringResource(R.string.s301_提前1天, composer, 0),
                StringResources_androidKt.stringResource(R.string.s302_提前2天, composer, 0),
                StringResources_androidKt.stringResource(R.string.s303_提前3天, composer, 0),
                StringResources_androidKt.stringResource(R.string.s304_提前4天, composer, 0),
                StringResources_androidKt.stringResource(R.string.s305_提前5天, composer, 0),
                StringResources_androidKt.stringResource(R.string.s306_提前6天, composer, 0)
            )
            // This group wraps all seven generated rows, keeping the alarm section's slots in a
            // fixed position after the loop.
            composer.startReplaceGroup(-1879571607)
            // Each label gets its own start-aligned row node containing a checkbox followed by the
            // label text, so there are seven separate rows rather than one wrapped row.
            dayLabels.forEachIndexed { index, label ->
                val dayRowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                val dayRowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val dayRowLocals = composer.getCurrentCompositionLocalMap()
                val dayRowModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion)
                val dayRowConstructor = ComposeUiNode.Companion.getConstructor()
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(dayRowConstructor)
                } else {
                    composer.useNode()
                }
                val dayRowComposer = Updater.constructor_impl(composer)
                val dayRowSetHash = ComposeUtils.setNodeState(
                    ComposeUiNode.Companion, dayRowComposer, dayRowPolicy, dayRowComposer, dayRowLocals
                )
                if (dayRowComposer.getInserting() || dayRowComposer.rememberedValue() != dayRowHash) {
                    ComposeUtils.updateAndApply(dayRowHash, dayRowComposer, dayRowHash, dayRowSetHash)
                }
                Updater.set_impl_2(dayRowComposer, dayRowModifier, ComposeUiNode.Companion.getSetModifier())
                // Reading an element of the SnapshotStateList during composition subscribes to the
                // list. Toggling any entry recomposes this body, and the affected checkbox then
                // redraws.
                val checked = reminderDayChecks[index]
                // As in the mode loop, `or` evaluates both changed calls so the slot sequence
                // stays fixed. The callback is rebuilt when the list instance changes or when a
                // different index reaches this position.
                val checkChanged = composer.changed(reminderDayChecks) or composer.changed(index)
                var checkCallback = composer.rememberedValue()
                if (checkChanged || checkCallback === Composer.Companion.getEmpty()) {
                    // The cached toggle captures the list and this row's index. For index 2, for
                    // example, it is tied to reminderDayChecks[2] and no other entry.
                    checkCallback = ListItemSetter(reminderDayChecks, index, 1)
                    composer.updateRememberedValue(checkCallback)
                }
                @Suppress("UNCHECKED_CAST")
                CheckboxKt.Checkbox(checked, checkCallback as (Boolean) -> Unit, null, false, null, null, composer, 0, 60)
                TextKt.Text__4IGK_g(
                    label,
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer,
                    0,
                    0,
                    131070
                )
                // Each iteration closes its own row node before the next one opens, so every
                // checkbox and its label share exactly one row.
                composer.endNode()
            }
            composer.endReplaceGroup()

            // 闹铃提醒
            DividerKt.HorizontalDivider_9IZ8Weo(Modifier.padding(vertical = sectionGap.dp), 0.0f, 0L, composer, 6, 6)
            // The alarm row holds the switch and its label, start-aligned and vertically centred
            // like the other checkbox rows.
            val alarmRowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val alarmRowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val alarmRowLocals = composer.getCurrentCompositionLocalMap()
            val alarmRowModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion)
            val alarmRowConstructor = ComposeUiNode.Companion.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(alarmRowConstructor)
            } else {
                composer.useNode()
            }
            val alarmRowComposer = Updater.constructor_impl(composer)
            val alarmRowSetHash = ComposeUtils.setNodeState(
                ComposeUiNode.Companion, alarmRowComposer, alarmRowPolicy, alarmRowComposer, alarmRowLocals
            )
            if (alarmRowComposer.getInserting() || alarmRowComposer.rememberedValue() != alarmRowHash) {
                ComposeUtils.updateAndApply(alarmRowHash, alarmRowComposer, alarmRowHash, alarmRowSetHash)
            }
            Updater.set_impl_2(alarmRowComposer, alarmRowModifier, ComposeUiNode.Companion.getSetModifier())
            // The switch reads alarmEnabled directly. The time area below reads it again after
            // this row is closed, so both follow the same value within one composition.
            val alarmVal = alarmEnabled.getValue()
            // All four changed calls run because `or` does not short-circuit. The callback is
            // rebuilt if the switch state, any of the hour or minute states, or the plain
            // hasCustomTime flag differs from the last composition. hasCustomTime is compared by
            // value, not by identity.
            val alarmChanged = composer.changed(alarmEnabled) or
                composer.changed(hasCustomTime) or
                composer.changed(alarmHour) or
                composer.changed(alarmMinute)
            var alarmCallback = composer.rememberedValue()
            if (alarmChanged || alarmCallback === Composer.Companion.getEmpty()) {
                // The toggle captures hasCustomTime together with the hour and minute states. A
                // new toggle is therefore built whenever hasCustomTime flips, even while the other
                // three states stay the same.
                alarmCallback = ToggleHandler(hasCustomTime, alarmEnabled, alarmHour, alarmMinute)
                composer.updateRememberedValue(alarmCallback)
            }
            @Suppress("UNCHECKED_CAST")
            SwitchKt.Switch(alarmVal, alarmCallback as (Boolean) -> Unit, null, null, false, null, null, composer, 0, 124)
            TextKt.Text__4IGK_g(
                StringResources_androidKt.stringResource(R.string.s160_闹铃提醒, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer,
                0,
                0,
                131070
            )
            composer.endNode()
            // The time area exists only while the alarm is enabled. The outer group covers both
            // sub-branches, and each sub-branch opens its own keyed group, so switching between
            // the custom and default layouts keeps the slots aligned.
            if (alarmEnabled.getValue()) {
                composer.startReplaceGroup(1863578512)
                // hasCustomTime is a constructor value rather than state. Moving between the
                // editable fields and the default text therefore needs a body built with the other
                // value; it cannot be changed from inside this composition.
                if (hasCustomTime) {
                    composer.startReplaceGroup(1863584123)
                    // The hour and minute fields sit in a top-aligned row, 8dp apart. The row does
                    // not fill the width, since both fields have fixed widths.
                    val timeRowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(itemGap.dp), Alignment.Top, composer, 6)
                    val timeRowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val timeRowLocals = composer.getCurrentCompositionLocalMap()
                    val timeRowModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion)
                    val timeRowConstructor = ComposeUiNode.Companion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(timeRowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val timeRowComposer = Updater.constructor_impl(composer)
                    val timeRowSetHash = ComposeUtils.setNodeState(
                        ComposeUiNode.Companion, timeRowComposer, timeRowPolicy, timeRowComposer, timeRowLocals
                    )
                    if (timeRowComposer.getInserting() || timeRowComposer.rememberedValue() != timeRowHash) {
                        ComposeUtils.updateAndApply(timeRowHash, timeRowComposer, timeRowHash, timeRowSetHash)
                    }
                    Updater.set_impl_2(timeRowComposer, timeRowModifier, ComposeUiNode.Companion.getSetModifier())
                    // The hour is shown with toString, so 9 displays as "9" and 5 as "5", with no
                    // zero padding. The same applies to the minute, where 5 displays as "5" rather
                    // than "05".
                    val hourVal = alarmHour.getValue().toString()
                    // Both time fields use the same fixed 80dp width instead of a row weight, so
                    // they keep their size regardless of the dialog's width.
                    val fieldWidth = 80f
                    val hourModifier = Modifier.width(fieldWidth.dp)
                    val hourChanged = composer.changed(alarmHour)
                    var hourCallback = composer.rememberedValue()
                    if (hourChanged || hourCallback === Composer.Companion.getEmpty()) {
                        // The field returns String text while alarmHour holds an Int. The cached
                        // callback built from the alarmHour state is the only connection between
                        // the edited text and the stored number.
                        hourCallback = StateLambda(alarmHour, 10)
                        composer.updateRememberedValue(hourCallback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    OutlinedTextFieldKt.OutlinedTextField(
                        hourVal,
                        hourCallback as (String) -> Unit,
                        hourModifier,
                        false,
                        false,
                        null,
                        ComposableLambdas.hourFieldLabel,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        true,
                        0,
                        0,
                        null,
                        null,
                        null,
                        composer,
                        1573248,
                        12582912,
                        0,
                        8257464
                    )
                    // The minute field mirrors the hour field: same width, text produced by
                    // toString, and its own callback keyed only on the alarmMinute state instance.
                    val minuteVal = alarmMinute.getValue().toString()
                    val minuteModifier = Modifier.width(fieldWidth.dp)
                    val minuteChanged = composer.changed(alarmMinute)
                    var minuteCallback = composer.rememberedValue()
                    if (minuteChanged || minuteCallback === Composer.Companion.getEmpty()) {
                        minuteCallback = StateLambda(alarmMinute, 11)
                        composer.updateRememberedValue(minuteCallback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    OutlinedTextFieldKt.OutlinedTextField(
                        minuteVal,
                        minuteCallback as (String) -> Unit,
                        minuteModifier,
                        false,
                        false,
                        null,
                        ComposableLambdas.minuteFieldLabel,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        true,
                        0,
                        0,
                        null,
                        null,
                        null,
                        composer,
                        1573248,
                        12582912,
                        0,
                        8257464
                    )
                    // endNode closes the time row, and the endReplaceGroup that follows closes the
                    // custom-time branch, in that order.
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1864475776)
                    // 未设置时显示默认的 9:00
                    val defaultTimeText =
                        "9:00 (${StringResources_androidKt.stringResource(R.string.s335_默认时间, composer, 0)})"
                    // The default-time line uses bodyMedium in the theme's onSurfaceVariant
                    // colour, which sets it apart from the editable fields shown in the other
                    // branch.
                    val bodyMedium = MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).bodyMedium
                    TextKt.Text__4IGK_g(
                        defaultTimeText,
                        null,
                        MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).onSurfaceVariant,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        bodyMedium,
                        composer,
                        0,
                        0,
                        65530
                    )
                    // The button calls onSetDefaultTime directly, without a remembered wrapper,
                    // and uses zero content padding so it sits tightly next to the default-time
                    // text. Its content is a shared lambda from ComposableLambdas.
                    ButtonKt.TextButton(
                        onSetDefaultTime,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        PaddingValues(0.dp, 0.dp),
                        null,
                        ComposableLambdas.timeButtonContent,
                        composer,
                        817889280,
                        382
                    )
                    composer.endReplaceGroup()
                }
                // This closes the outer alarm-enabled group opened above, after whichever time
                // sub-branch ran has already been closed.
                composer.endReplaceGroup()
            } else {
                // When the alarm is off, this empty group stands in for the whole time area so
                // that the group structure is the same shape in both states.
                composer.startReplaceGroup(1865041154)
                composer.endReplaceGroup()
            }
            // The trace end runs only when a trace is active, pairing with the traceEventStart at
            // the top of the executed branch.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When execution is skipped, the composer jumps past everything this group emitted
            // last time, so all of the UI above is kept as it was.
            composer.skipToGroupEnd()
        }
        // The body emits UI only as a side effect on the composer. Unit is returned only because
        // the Function3 return type is Any.
        return Unit
    }
}
