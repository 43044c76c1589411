// Stand-in for androidx.compose.runtime.ComposablesKt (compiled form): node-emission helpers.
package androidx.compose.runtime;

public final class ComposablesKt {
    private ComposablesKt() {}
    /**
     * Always 0 here, while Compose derives the hash from the composition position.
     */
    public static int getCurrentCompositeKeyHash(Composer composer, int changed) { return 0; }
    public static void invalidApplier() { throw new IllegalStateException("Invalid applier"); }
}
