/*
 * Supplies the bodies of several composable lambdas through one Function3 class, where the kind
 * integer fixed at construction picks which body runs and captured1 to captured3 hold that body's
 * captured values. Kind 0 emits four dropdown menu items whose click actions are cached in the
 * composer's slots. Kinds 1 and 2 build a row layout node step by step and fill it with texts that
 * appear only when non-empty. Kind 3 draws a Glance list of today's records followed by an about
 * row. Any other kind has no content. For kinds 0 to 3 the caller
 * must pass a Composer and an Int change mask, because the casts fail otherwise.
 */
package app.birthday.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitKt
import androidx.glance.GlanceModifier
import androidx.glance.layout.SizeModifiersKt
import androidx.glance.text.FontWeight
import core.AppContextHolder
import com.pelralin.birthday.R
import com.pelralin.birthday.data.BirthdayRecord
import androidx.glance.layout.RowScope
import androidx.glance.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * The captured slots are untyped, and each branch casts them to the types it expects. Constructing
 * an instance whose captures have other types throws ClassCastException on the first invoke, not
 * at construction.
 */
class MenuItemsAndDetailRows(
    val kind: Int,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Kinds 0 to 3 ignore scope, read composerArg as the active Composer, and read changedArg as
     * the runtime's change bitmask.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = captured1 as BirthdayViewModel
                val showFilterMenu = captured2 as MutableState<Boolean>
                val showViewMenu = captured3 as MutableState<Boolean>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The second argument is true unless bits 0x11 equal exactly 16. For example, a
                // mask of 16 gives false and lets the composer skip, while a mask of 0 or 17 gives
                // true. When the body is skipped, skipToGroupEnd reuses the previous output.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Tracing starts only when a trace is running, and the matching end check
                    // below keeps start and end paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(255898723, changed, -1, "com.pelralin.birthday.ui.BirthdayApp.<anonymous>.<anonymous>.<anonymous> (BirthdayApp.kt:144)")
                    }
                    // Each click action is remembered until the view model or the menu state changes
                    val firstChanged = composer.changedInstance(viewModel) or composer.changed(showFilterMenu)
                    // rememberedValue reads the next slot in call order, so the four remember
                    // blocks must keep this order. Reordering them would hand one item another
                    // item's cached action.
                    var firstAction = composer.rememberedValue()
                    // Composer.Empty means no action has been stored yet, as on first composition.
                    // A change in the view model instance or the filter menu state also rebuilds
                    // the action.
                    if (firstChanged || firstAction === Composer.Empty) {
                        // The index 0 tells DropdownItemAction which of its three cases this item
                        // triggers. The next two items pass 1 and 2.
                        firstAction = DropdownItemAction(viewModel, showFilterMenu, 0)
                        composer.updateRememberedValue(firstAction)
                    }
                    // The item text comes from AppIcons and the click runs the cached action. The
                    // remaining optional parameters are left null or false.
                    DropdownMenuItem(
                        AppIcons.sortByNameText, firstAction as Function0<Unit>, null, null, null, false, null, null, null, composer, 6, 508
                    )
                    val secondChanged = composer.changedInstance(viewModel) or composer.changed(showFilterMenu)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction === Composer.Empty) {
                        secondAction = DropdownItemAction(viewModel, showFilterMenu, 1)
                        composer.updateRememberedValue(secondAction)
                    }
                    DropdownMenuItem(
                        AppIcons.sortByBirthdayText, secondAction as Function0<Unit>, null, null, null, false, null, null, null, composer, 6, 508
                    )
                    val thirdChanged = composer.changedInstance(viewModel) or composer.changed(showFilterMenu)
                    var thirdAction = composer.rememberedValue()
                    if (thirdChanged || thirdAction === Composer.Empty) {
                        thirdAction = DropdownItemAction(viewModel, showFilterMenu, 2)
                        composer.updateRememberedValue(thirdAction)
                    }
                    DropdownMenuItem(
                        AppIcons.sortByNextBirthdayText, thirdAction as Function0<Unit>, null, null, null, false, null, null, null, composer, 6, 508
                    )
                    // The fourth item's action depends only on the two menu states, not the view
                    // model, so only those two are compared.
                    val fourthChanged = composer.changed(showViewMenu) or composer.changed(showFilterMenu)
                    var fourthAction = composer.rememberedValue()
                    if (fourthChanged || fourthAction === Composer.Empty) {
                        // StateResetAction receives both menu states and the value 5.
                        fourthAction = StateResetAction(showViewMenu, showFilterMenu, 5)
                        composer.updateRememberedValue(fourthAction)
                    }
                    DropdownMenuItem(
                        AppIcons.importTextItemText, fourthAction as Function0<Unit>, null, null, null, false, null, null, null, composer, 6, 508
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // With nothing changed, the group's previous output stays in place and no
                    // items are re-emitted.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Kind 1 captures a record plus two texts that were already formatted before this
                // lambda was built.
                val record = captured1 as BirthdayRecord
                val ageText = captured2 as String
                val solarText = captured3 as String
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-395436176, changed, -1, "com.pelralin.birthday.ui.DetailScreen.<anonymous>.<anonymous>.<anonymous> (DetailScreen.kt:128)")
                    }
                    val modifier = Modifier
                    // Row layout node built by hand
                    val measurePolicy: MeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(Dp(8f)), Alignment.CenterVertically, composer, 54)
                    // The composite key hash identifies this node's position in the composition
                    // and is stored on the node further down.
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
                    // invalidApplier throws when there is no applier, so no node is ever created
                    // without one.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // startReusableNode must be matched by the endNode after the row's texts,
                    // otherwise the slot groups are left unbalanced.
                    composer.startReusableNode()
                    // While inserting, as on first composition, a fresh layout node is created. On
                    // later recompositions the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer = Updater.constructor_impl(composer)
                    Updater.set_impl(nodeComposer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(nodeComposer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    // The key hash is written only on insert or when it differs from the stored
                    // one, which avoids a node update on every recomposition.
                    if (nodeComposer.inserting || nodeComposer.rememberedValue() != compositeKeyHash) {
                        nodeComposer.updateRememberedValue(compositeKeyHash)
                        nodeComposer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater.set_impl(nodeComposer, materializedModifier, ComposeUiNode.SetModifier)
                    // The age text appears at 28 sp in the tertiary colour only when it is
                    // non-empty. Each branch opens a replace group with its own key, so switching
                    // between empty and non-empty swaps whole groups instead of shifting the slots
                    // that follow.
                    if (ageText.length > 0) {
                        composer.startReplaceGroup(977392772)
                        TextKt.Text(ageText, null, MaterialTheme.INSTANCE.colorScheme(composer, MaterialTheme.`$stable`).tertiary, TextUnitKt.getSp(28), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(977489678)
                        composer.endReplaceGroup()
                    }
                    // The solar text is always shown, in the titleSmall style, as the row's last
                    // child.
                    TextKt.Text(
                        solarText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        MaterialTheme.INSTANCE.typography(composer, MaterialTheme.`$stable`).titleSmall, composer, 0, 0, 65534
                    )
                    // Closing the node ends the row. The constellation detail below is emitted
                    // after it, as a sibling in the enclosing content rather than inside the row.
                    composer.endNode()
                    // A 4 dp spacer and the detail text appear only when the record's
                    // constellation detail is non-empty. The detail is read once for the check and
                    // again for the text.
                    if (record.getConstellationDetail().length > 0) {
                        composer.startReplaceGroup(656707348)
                        SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifier, Dp(4f)), composer, 6)
                        TextKt.Text(
                            record.getConstellationDetail(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            MaterialTheme.INSTANCE.typography(composer, MaterialTheme.`$stable`).bodySmall, composer, 0, 0, 65534
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(656859186)
                        composer.endReplaceGroup()
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // Kind 2 builds the same 8 dp, vertically centred row, holding up to three
                // optional texts.
                val constellationText = captured1 as String
                val chineseZodiacText = captured2 as String
                val titleText = captured3 as String
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(252791281, changed, -1, "com.pelralin.birthday.ui.DetailScreen.<anonymous>.<anonymous>.<anonymous> (DetailScreen.kt:150)")
                    }
                    val modifier = Modifier
                    // Row layout node built by hand
                    val measurePolicy: MeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(Dp(8f)), Alignment.CenterVertically, composer, 54)
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer = Updater.constructor_impl(composer)
                    Updater.set_impl(nodeComposer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(nodeComposer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    if (nodeComposer.inserting || nodeComposer.rememberedValue() != compositeKeyHash) {
                        nodeComposer.updateRememberedValue(compositeKeyHash)
                        nodeComposer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater.set_impl(nodeComposer, materializedModifier, ComposeUiNode.SetModifier)
                    // The constellation text is drawn at 28 sp with the default colour, and only
                    // when it is non-empty.
                    if (constellationText.length > 0) {
                        composer.startReplaceGroup(-2146390126)
                        TextKt.Text(
                            constellationText, null, 0L, TextUnitKt.getSp(28), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 3072, 0, 131062
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-2146302675)
                        composer.endReplaceGroup()
                    }
                    // The zodiac text is passed as the format argument of the string resource
                    // s130_属 and shown in the titleSmall style.
                    if (chineseZodiacText.length > 0) {
                        composer.startReplaceGroup(-2146242411)
                        TextKt.Text(
                            StringResources_androidKt.stringResource(R.string.s130_属, arrayOf<Any>(chineseZodiacText), composer, 0), null, 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.typography(composer, MaterialTheme.`$stable`).titleSmall, composer, 0, 0, 65534
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-2146096339)
                        composer.endReplaceGroup()
                    }
                    // The title appears between the two escaped characters, in the
                    // onSurfaceVariant colour and the bodyMedium style. It is skipped entirely
                    // when the title is empty.
                    if (titleText.length > 0) {
                        composer.startReplaceGroup(-2146012453)
                        TextKt.Text(
                            "\u3010$titleText\u3011", null, MaterialTheme.INSTANCE.colorScheme(composer, MaterialTheme.`$stable`).onSurfaceVariant, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.typography(composer, MaterialTheme.`$stable`).bodyMedium, composer, 0, 0, 65530
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-2145846355)
                        composer.endReplaceGroup()
                    }
                    // endNode closes the row opened by startReusableNode, after all three optional
                    // groups.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // Kind 3 has no shouldExecute check, so it always runs its body in full when
                // invoked.
                val todayRecords = captured1 as List<BirthdayRecord>
                val zodiacName = captured2 as String
                val aboutLabel = captured3 as String
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(304598412, changed, -1, "com.pelralin.birthday.widget.BirthdayWidget3x2.Widget3x2Content.<anonymous> (BirthdayWidgets.kt:205)")
                }
                // An empty record list shows a single 14 sp medium-weight placeholder text instead
                // of rows.
                if (todayRecords.isEmpty()) {
                    composer.startReplaceGroup(-974560875)
                    // The application context may be absent. In that case label stays null and the
                    // escaped literal below is shown instead of the string resource.
                    val context: Context? = AppContextHolder.appContext
                    val label = if (context != null) context.getString(R.string.widget_no_birthday) else null
                    androidx.glance.text.Text(
                        label ?: "\u6682\u65e0\u751f\u65e5\u8bb0\u5f55",
                        null, androidx.glance.text.TextStyle(null, TextUnit.box_impl(TextUnitKt.getSp(14)), FontWeight.box_impl(FontWeight.Medium), null, null, null, null, 121, null),
                        0, composer, 0, 10
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-974300754)

                    // Each record gets a full-width, 22 dp high row with vertically centred
                    // content. The row's content lambda is a ContentLambda built from the record
                    // and 8.
                    var i = 0
                    while (i < todayRecords.size) {
                        val record = todayRecords[i]
                        androidx.glance.layout.Row(
                            SizeModifiersKt.height_3ABfNKs(SizeModifiersKt.fillMaxWidth(GlanceModifier), Dp(22f)), 0, androidx.glance.layout.Alignment.CenterVertically,
                            ComposableLambdaKt.rememberComposableLambda(1403014457, true, ContentLambda(record, 8), composer, 54), composer, 3072, 2
                        )
                        // The index loop walks the list in order, so rows appear in list order. A
                        // list of three records yields three rows.
                        i += 1
                    }
                    composer.endReplaceGroup()
                }

                // A 4 dp spacer separates the record list, or the placeholder, from the about row.
                // It is emitted in both cases.
                androidx.glance.layout.SpacerKt.Spacer(SizeModifiersKt.height_3ABfNKs(GlanceModifier, Dp(4f)), composer, 0, 0)

                // The full-width about row's content is an AboutContentLambda built from 9, the
                // zodiac name and the about label.
                androidx.glance.layout.Row(
                    SizeModifiersKt.fillMaxWidth(GlanceModifier), 0, androidx.glance.layout.Alignment.CenterVertically,
                    ComposableLambdaKt.rememberComposableLambda(-1578811152, true, AboutContentLambda(9, zodiacName, aboutLabel), composer, 54), composer, 3072, 2
                )

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                // Like the other composable branches, this one returns Unit as the Function3
                // result.
                return Unit
            }
            // The other kinds forwarded to a kotlinx.coroutines channel internal that the library
            // does not expose; no caller builds them.
            else -> throw IllegalStateException("No content for kind $kind")
        }
    }
}

/** The 3x2 widget's closing row (kind 9): the zodiac name taking the spare width, then the about label. */
internal class AboutContentLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val row = scope as RowScope
        val style = TextStyle(fontSize = 12.sp)
        androidx.glance.text.Text(first as String, with(row) { GlanceModifier.defaultWeight() }, style, 0, composer as Composer, 0, 8)
        androidx.glance.text.Text(second as String, null, style, 0, composer, 0, 10)
    }
}
