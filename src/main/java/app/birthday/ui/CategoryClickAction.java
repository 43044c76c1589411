/*
 * Click handler that reports a fixed category string to a callback, chosen by variant.
 */
package app.birthday.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CategoryClickAction implements Function0 {
    public final int variant;
    public final Function1 $onCategoryClick;

    public CategoryClickAction(Function1 callback, int variant) {
        this.variant = variant;
        this.$onCategoryClick = callback;
    }

    @Override // Function0
    public final Object invoke() {
        // Variant 0 sends "cake", and every other value, not just 1, sends "zodiac".
        switch (this.variant) {
            case 0:
                this.$onCategoryClick.invoke("cake");
                break;
            default:
                this.$onCategoryClick.invoke("zodiac");
                break;
        }
        return Unit.INSTANCE;
    }
}
