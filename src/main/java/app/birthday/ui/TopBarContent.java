/*
 * Draws the top app bar with a fixed title composable and an actions slot built from a remembered
 * composable lambda around TopAppBarActions. All fourteen captured values are forwarded unchanged
 * to that actions lambda: mostly caller-owned MutableState holders, plus the view model and a
 * plain compact flag. The states the actions write are therefore the same ones the caller reads.
 * When the changed mask shows no input changed and the composer allows it, the whole bar is
 * skipped.
 */
package app.birthday.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class TopBarContent implements Function2 {
    public final MutableState searchState;
    public final MutableState batchMode;
    public final MutableState selectionState;
    public final BirthdayViewModel appState;
    public final MutableState filterState;
    public final MutableState sortState;
    public final MutableState menuState;
    public final MutableState dialogState;
    /**
     * A plain boolean rather than a state, so a new value reaches the actions only when a new
     * instance of this class is composed.
     */
    public final boolean isCompact;
    public final MutableState titleState;
    public final MutableState scrollState;
    public final MutableState actionState;
    public final MutableState refreshState;
    public final MutableState searchPageState;

    public TopBarContent(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, BirthdayViewModel birthdayViewModel, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, boolean z, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, MutableState searchPageState) {
        this.searchState = mutableState;
        this.batchMode = mutableState2;
        this.selectionState = mutableState3;
        this.appState = birthdayViewModel;
        this.filterState = mutableState4;
        this.sortState = mutableState5;
        this.menuState = mutableState6;
        this.dialogState = mutableState7;
        this.isCompact = z;
        this.titleState = mutableState8;
        this.scrollState = mutableState9;
        this.actionState = mutableState10;
        this.refreshState = mutableState11;
        this.searchPageState = searchPageState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1424030669, intValue, -1, "com.sampledev.birthday.ui.BirthdayApp.<anonymous> (BirthdayApp.kt:128)");
            }
            // rememberComposableLambda keeps one lambda object under this key across
            // recompositions and swaps in a newly built call of TopAppBarActions each time. The bar
            // therefore receives a stable lambda while the captured values stay current.
            AppBarKt.TopAppBar_GHTll3U(RootScreenLabels.topBarTitle, null, null, ComposableLambdaKt.rememberComposableLambda(-949888002, true, new TopAppBarActions(this.searchState, this.batchMode, this.selectionState, this.appState, this.filterState, this.sortState, this.menuState, this.dialogState, this.isCompact, this.titleState, this.scrollState, this.actionState, this.refreshState, this.searchPageState), composer, 54), 0.0f, null, null, null, composer, 3078, 246);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
