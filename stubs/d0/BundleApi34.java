// Stand-in for an obfuscated androidx.core outline: the typed Bundle.getParcelable of newer API levels.
package d0;

import android.os.Bundle;

public final class BundleApi34 {
    private BundleApi34() {
    }

    public static Object getParcelable(Bundle bundle, String key, Class<?> clazz) {
        return bundle.getParcelable(key, clazz);
    }
}
