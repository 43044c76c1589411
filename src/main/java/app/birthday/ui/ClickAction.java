/*
 * Wraps one of three no-argument actions, chosen by variant. It can run a wrapped Function0, pass
 * the READ_CONTACTS permission string and null to an ActivityResultLauncher's launch, or finish a
 * MainActivity. target holds whichever object the chosen variant expects.
 */
package app.birthday.ui;

import com.pelralin.birthday.ui.MainActivity;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAction implements Function0 {
    public final int variant;
    public final Object target;

    public ClickAction(Object obj, int i5) {
        this.variant = i5;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                ((ActivityResultLauncher) this.target).launch("android.permission.READ_CONTACTS", null);
                return Unit.INSTANCE;
            case 2:
                ((MainActivity) this.target).finish();
                return Unit.INSTANCE;
            // Any other variant runs nothing and returns target itself.
            default:
                return this.target;
        }
    }
}
