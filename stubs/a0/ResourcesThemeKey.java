// Stand-in for an obfuscated androidx.core internal: the cache key pairing Resources with a theme.
package a0;

import android.content.res.Resources;
import java.util.Objects;

public final class ResourcesThemeKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourcesThemeKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourcesThemeKey && resources.equals(((ResourcesThemeKey) o).resources)
                && Objects.equals(theme, ((ResourcesThemeKey) o).theme);
    }

    @Override
    public int hashCode() {
        return Objects.hash(resources, theme);
    }
}
