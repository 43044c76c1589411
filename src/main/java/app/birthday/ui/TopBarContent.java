/*
 * Draws the top app bar with a fixed title composable and an actions slot built from a remembered
 * composable lambda around TopAppBarActions. All fourteen captured values are forwarded unchanged
 * to that actions lambda: mostly caller-owned MutableState holders, plus the view model and a
 * plain Pro flag. The states the actions write are therefore the same ones the caller reads.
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
    public final MutableState showMenu;
    public final MutableState showAddOptions;
    public final MutableState showPagesMenu;
    public final BirthdayViewModel viewModel;
    public final MutableState showImportText;
    public final MutableState showCalendar;
    public final MutableState showStatistics;
    public final MutableState showHelp;
    /**
     * A plain boolean rather than a state, so a new value reaches the actions only when a new
     * instance of this class is composed.
     */
    public final boolean isPro;
    public final MutableState showBatchOperation;
    public final MutableState showProPurchase;
    public final MutableState showSettings;
    public final MutableState showAbout;
    public final MutableState showSearch;

    public TopBarContent(MutableState showMenu, MutableState showAddOptions, MutableState showPagesMenu, BirthdayViewModel viewModel, MutableState showImportText, MutableState showCalendar, MutableState showStatistics, MutableState showHelp, boolean isPro, MutableState showBatchOperation, MutableState showProPurchase, MutableState showSettings, MutableState showAbout, MutableState showSearch) {
        this.showMenu = showMenu;
        this.showAddOptions = showAddOptions;
        this.showPagesMenu = showPagesMenu;
        this.viewModel = viewModel;
        this.showImportText = showImportText;
        this.showCalendar = showCalendar;
        this.showStatistics = showStatistics;
        this.showHelp = showHelp;
        this.isPro = isPro;
        this.showBatchOperation = showBatchOperation;
        this.showProPurchase = showProPurchase;
        this.showSettings = showSettings;
        this.showAbout = showAbout;
        this.showSearch = showSearch;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1424030669, changed, -1, "com.sampledev.birthday.ui.BirthdayApp.<anonymous> (BirthdayApp.kt:128)");
            }
            // rememberComposableLambda keeps one lambda object under this key across
            // recompositions and swaps in a newly built call of TopAppBarActions each time. The bar
            // therefore receives a stable lambda while the captured values stay current.
            AppBarKt.TopAppBar_GHTll3U(RootScreenLabels.topBarTitle, null, null, ComposableLambdaKt.rememberComposableLambda(-949888002, true, new TopAppBarActions(this.showMenu, this.showAddOptions, this.showPagesMenu, this.viewModel, this.showImportText, this.showCalendar, this.showStatistics, this.showHelp, this.isPro, this.showBatchOperation, this.showProPurchase, this.showSettings, this.showAbout, this.showSearch), composer, 54), 0.0f, null, null, null, composer, 3078, 246);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
