// Stand-in for an obfuscated androidx.core internal: the shared ColorStateList cache, its lock and a per-thread TypedValue.
package a0;

import android.util.SparseArray;
import android.util.TypedValue;
import java.util.WeakHashMap;

public final class ColorStateListCacheHolder {
    public static final Object cacheLock = new Object();
    public static final WeakHashMap<ResourcesThemeKey, SparseArray<ColorStateListCacheEntry>> colorStateListCache =
            new WeakHashMap<>();
    public static final ThreadLocal<TypedValue> typedValueHolder = new ThreadLocal<>();

    private ColorStateListCacheHolder() {
    }
}
