/*
 * Calls the detail screen composable again with the record, callbacks and content lambda captured
 * on its first call, the shape Compose uses for a recompose scope. The incoming changed mask is
 * ignored. The stored flags, with bit 0 set and passed through updateChangedFlags, make
 * DetailScreen run again rather than skip.
 */
package app.birthday.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pelralin.birthday.data.BirthdayRecord;

public final class BirthdayCardContent2 implements Function2 {
    public final BirthdayRecord record;
    public final Function0 nameContent;
    public final Function0 dateContent;
    public final Function1 detailContent;
    public final Function2 contentLambda;
    public final int changedFlags;

    public BirthdayCardContent2(BirthdayRecord birthdayRecord, Function0 actionCallback, Function0 actionCallback2, Function1 valueCallback, Function2 composeFunction2, int i) {
        this.record = birthdayRecord;
        this.nameContent = actionCallback;
        this.dateContent = actionCallback2;
        this.detailContent = valueCallback;
        this.contentLambda = composeFunction2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments keep their captured order, so the record and the two action callbacks reach
        // DetailScreen in the positions the caller first used.
        DetailScreenKt.DetailScreen(this.record, this.nameContent, this.dateContent, this.detailContent, this.contentLambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
