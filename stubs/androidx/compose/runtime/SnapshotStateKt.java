// Stand-in for androidx.compose.runtime.SnapshotStateKt (compiled form): collectAsState with an explicit composer.
package androidx.compose.runtime;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

public final class SnapshotStateKt {
    private SnapshotStateKt() {}
    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, CoroutineContext context, Composer composer, int changed, int defaults) {
        Composition prev = Composition.enter(composer);
        try {
            // A null context becomes the empty context, and changed and defaults are ignored.
            @SuppressWarnings("unchecked") State<T> s = (State<T>) RuntimeSource.collectAsState(flow, context == null ? EmptyCoroutineContext.INSTANCE : context);
            return s;
        } finally {
            Composition.leave(prev);
        }
    }
}
