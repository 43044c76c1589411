// Stand-in for androidx.compose.foundation.layout.BoxKt (compiled form): an empty Box.
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;
import androidx.compose.ui.Modifier;

public final class BoxKt {
    private BoxKt() {}
    public static void Box(Modifier modifier, Composer composer, int changed) {
        Composition prev = Composition.enter(composer);
        try {
            LayoutSource.layout("Box", modifier, null, null);
        } finally {
            Composition.leave(prev);
        }
    }
}
