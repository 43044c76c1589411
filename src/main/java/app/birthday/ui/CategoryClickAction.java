/*
 * Click handler that reports a fixed category string to a callback, chosen by variant.
 */
package app.birthday.ui;

import core.UnitValue;
import functions.ActionCallback;
import functions.ValueCallback;

public final class CategoryClickAction implements ActionCallback {
    public final int variant;
    public final ValueCallback $onCategoryClick;

    public CategoryClickAction(ValueCallback callback, int variant) {
        this.variant = variant;
        this.$onCategoryClick = callback;
    }

    @Override // functions.ActionCallback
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
        return UnitValue.INSTANCE;
    }
}
