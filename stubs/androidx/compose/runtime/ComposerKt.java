// Stand-in for androidx.compose.runtime.ComposerKt: trace hooks (tracing is never in progress here).
package androidx.compose.runtime;

public final class ComposerKt {
    private ComposerKt() {}
    public static boolean isTraceInProgress() { return false; }
    public static void traceEventStart(int key, int dirty1, int dirty2, String info) {}
    public static void traceEventEnd() {}
}
