/*
 * Emits one tab per title in a list and marks as selected the tab whose index equals the integer
 * in a shared state. Each tab gets a remembered click action and a text label. Kinds 0 and 1 run
 * the same loop with their own trace key and label kind, and differ only in what keys the
 * remembered click action. Each label is a TextLambda of the matching kind, wrapped by
 * rememberComposableLambda under the same key that TextLambda traces with.
 */
package app.birthday.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Iterator;
import java.util.List;

public final class TabRowContent implements Function2 {
    public final int kind;
    public final List tabTitles;
    /**
     * Holds an Int read as the selected index; it is passed to IntStateAction together with each
     * tab's index.
     */
    public final MutableState selectedIndex;

    public TabRowContent(List list, MutableState mutableState, int i) {
        this.kind = i;
        this.tabTitles = list;
        this.selectedIndex = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = 0;
        int intValue = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-873758814, intValue, -1, "com.sampledev.birthday.ui.BatchOpsDialog.<anonymous>.<anonymous> (BatchOpsDialog.kt:36)");
                    }
                    Iterator it = this.tabTitles.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        final int i2 = i + 1;
                        // The index counts up from 0, so it goes negative only after integer
                        // overflow on a list longer than Int.MAX_VALUE items; the helper then
                        // throws.
                        if (i < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String str = (String) next;
                        MutableState mutableState = this.selectedIndex;
                        // Example: with titles [A, B, C] and the state holding 1, only the B tab
                        // gets true.
                        boolean z = ((Number) mutableState.getValue()).intValue() == i;
                        // Here the remembered action is keyed on the index alone. A different
                        // state object passed at the same position reuses the action built with
                        // the earlier state.
                        boolean changed = composer.changed(i);
                        // rememberedValue reads the next slot in order, so every iteration must
                        // call it exactly once to keep slots matched to tabs across
                        // recompositions.
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new IntStateAction(i, mutableState, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        TabKt.Tab_wqdebIU(z, (Function0) rememberedValue, null, false, ComposableLambdaKt.rememberComposableLambda(-1761690642, true, new TextLambda(str, 0), composer, 54), null, 0L, 0L, null, composer, 24576, 492);
                        i = i2;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1831086473, intValue, -1, "com.sampledev.birthday.ui.EncyclopediaScreen.<anonymous>.<anonymous>.<anonymous> (EncyclopediaScreen.kt:67)");
                    }
                    Iterator it2 = this.tabTitles.iterator();
                    int i3 = 0;
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        final int i4 = i3 + 1;
                        if (i3 < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String str2 = (String) next2;
                        MutableState mutableState2 = this.selectedIndex;
                        boolean z2 = ((Number) mutableState2.getValue()).intValue() == i3;
                        // Unlike kind 0, this key also includes the state object, so a new state
                        // instance rebuilds the click action.
                        boolean changed2 = composer.changed(mutableState2) | composer.changed(i3);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                            rememberedValue2 = new IntStateAction(i3, mutableState2, 1);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        TabKt.Tab_wqdebIU(z2, (Function0) rememberedValue2, null, false, ComposableLambdaKt.rememberComposableLambda(-1294456363, true, new TextLambda(str2, 1), composer, 54), null, 0L, 0L, null, composer, 24576, 492);
                        i3 = i4;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
