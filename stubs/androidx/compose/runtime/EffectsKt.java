// Stand-in for androidx.compose.runtime.EffectsKt (compiled form): LaunchedEffect with an explicit composer.
package androidx.compose.runtime;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EffectsKt {
    private EffectsKt() {}
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void LaunchedEffect(Object key1, Object block, Composer composer, int changed) {
        // changed is ignored, and the effect is keyed by the block's class and key1.
        Composition prev = Composition.enter(composer);
        try {
            RuntimeSource.LaunchedEffectTask(key1, (Function2) block);
        } finally {
            Composition.leave(prev);
        }
    }
}
