// Stand-in for androidx.compose.runtime.Updater (compiled form): sets properties on the node being emitted.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public final class Updater {
    private Updater() {}
    public static Composer constructor_impl(Composer composer) { return composer; }
    public static <T, V> void set_impl(Composer composer, V value, Function2<T, V, kotlin.Unit> block) { composer.apply(value, block); }
    public static <T, V> void set_impl_2(Composer composer, V value, Function2<T, V, kotlin.Unit> block) { composer.apply(value, block); }
}
