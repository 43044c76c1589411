// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt (compiled form): wraps composable bodies.
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

public final class ComposableLambdaKt {
    private ComposableLambdaKt() {}
    public static ComposableLambda composableLambdaInstance(int key, boolean tracked, Object block) {
        return new ComposableLambda(key, block);
    }
    /**
     * Builds a new lambda on every call rather than remembering one, as Compose does.
     */
    public static ComposableLambda rememberComposableLambda(int key, boolean tracked, Object block, Composer composer, int changed) {
        return new ComposableLambda(key, block);
    }
}
