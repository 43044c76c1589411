/*
 * Calls one of two composables again with arguments captured earlier, in the shape Compose uses to
 * restart a function when its scope recomposes. The first constructor sets kind 0 and targets the
 * batch operations dialog. The second sets kind 1 and targets the region picker dialog. content
 * and stateMap hold different types per kind and are cast back in invoke, so each kind must be
 * paired with its own constructor.
 */
package app.birthday.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import java.util.List;

public final class DeferredComposable implements Function2 {
    public final int kind;
    public final Object content;
    public final Object stateMap;
    public final Function0 onAction;
    public final int changedFlags;

    public DeferredComposable(Function0 actionCallback, Function2 composeFunction2, Function1 valueCallback, int i) {
        this.kind = 0;
        this.onAction = actionCallback;
        // The content lambda and value callback are taken in the opposite order from the dialog
        // call, which passes the value callback before the content lambda.
        this.content = composeFunction2;
        this.stateMap = valueCallback;
        this.changedFlags = i;
    }

    public DeferredComposable(List list, SnapshotStateMap snapshotStateMap, Function0 actionCallback, int i) {
        this.kind = 1;
        this.content = list;
        this.stateMap = snapshotStateMap;
        this.onAction = actionCallback;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 forces the callee to recompose rather than skip. The mask arriving
                // as invoke's second argument is not used.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function2 composeFunction2 = (Function2) this.content;
                BatchOpsDialogs.batchOpsDialog(this.onAction, (Function1) this.stateMap, composeFunction2, composer, updateChangedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                CalendarScreenKt.RegionPickerDialog((List) this.content, (SnapshotStateMap) this.stateMap, this.onAction, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
