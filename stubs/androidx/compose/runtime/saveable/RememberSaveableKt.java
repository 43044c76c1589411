// Stand-in for androidx.compose.runtime.saveable.RememberSaveableKt (compiled form).
package androidx.compose.runtime.saveable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;
import java.util.Arrays;
import kotlin.jvm.functions.Function0;

public final class RememberSaveableKt {
    private RememberSaveableKt() {}
    public static Object rememberSaveable(Object[] inputs, Object saver, String key, Function0<?> init, Composer composer, int changed, int defaults) {
        Composition prev = Composition.enter(composer);
        try {
            // saver and key are ignored, so the value is only remembered and never saved to a
            // registry, as Compose would do.
            return Composition.getCurrent().remembered(init.getClass(), Arrays.asList(inputs), init);
        } finally {
            Composition.leave(prev);
        }
    }
}
