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

    public TabRowContent(List tabTitles, MutableState selectedIndex, int kind) {
        this.kind = kind;
        this.tabTitles = tabTitles;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int index = 0;
        int changed = ((Integer) changedObject).intValue();
        Composer composer = (Composer) composerObject;
        switch (this.kind) {
            case 0:
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-873758814, changed, -1, "com.sampledev.birthday.ui.BatchOpsDialog.<anonymous>.<anonymous> (BatchOpsDialog.kt:36)");
                    }
                    Iterator it = this.tabTitles.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        final int nextIndex = index + 1;
                        // The index counts up from 0, so it goes negative only after integer
                        // overflow on a list longer than Int.MAX_VALUE items; the helper then
                        // throws.
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String title = (String) next;
                        // Example: with titles [A, B, C] and the state holding 1, only the B tab
                        // gets true.
                        boolean selected = ((Number) this.selectedIndex.getValue()).intValue() == index;
                        // Here the remembered action is keyed on the index alone. A different
                        // state object passed at the same position reuses the action built with
                        // the earlier state.
                        boolean indexChanged = composer.changed(index);
                        // rememberedValue reads the next slot in order, so every iteration must
                        // call it exactly once to keep slots matched to tabs across
                        // recompositions.
                        Object rememberedValue = composer.rememberedValue();
                        if (indexChanged || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new IntStateAction(index, this.selectedIndex, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        TabKt.Tab_wqdebIU(selected, (Function0) rememberedValue, null, false, ComposableLambdaKt.rememberComposableLambda(-1761690642, true, new TextLambda(title, 0), composer, 54), null, 0L, 0L, null, composer, 24576, 492);
                        index = nextIndex;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1831086473, changed, -1, "com.sampledev.birthday.ui.EncyclopediaScreen.<anonymous>.<anonymous>.<anonymous> (EncyclopediaScreen.kt:67)");
                    }
                    Iterator it2 = this.tabTitles.iterator();
                    int position = 0;
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        final int nextPosition = position + 1;
                        if (position < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String title = (String) next2;
                        boolean selected = ((Number) this.selectedIndex.getValue()).intValue() == position;
                        // Unlike kind 0, this key also includes the state object, so a new state
                        // instance rebuilds the click action.
                        boolean keysChanged = composer.changed(this.selectedIndex) | composer.changed(position);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (keysChanged || rememberedValue2 == Composer.Companion.getEmpty()) {
                            rememberedValue2 = new IntStateAction(position, this.selectedIndex, 1);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        TabKt.Tab_wqdebIU(selected, (Function0) rememberedValue2, null, false, ComposableLambdaKt.rememberComposableLambda(-1294456363, true, new TextLambda(title, 1), composer, 54), null, 0L, 0L, null, composer, 24576, 492);
                        position = nextPosition;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
