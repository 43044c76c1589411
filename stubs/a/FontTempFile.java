// Stand-in for an obfuscated androidx.core internal: temp files in the cache folder that fonts are copied into.
package a;

import android.content.Context;
import android.content.res.Resources;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FontTempFile {
    private FontTempFile() {
    }

    // A new empty file in the context's cache folder, or null when none can be made.
    public static File createTempFile(Context context) {
        try {
            return File.createTempFile(".font", null, context.getCacheDir());
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean copyStreamToFile(File file, InputStream in) {
        try {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        try (InputStream in = resources.openRawResource(id)) {
            return copyStreamToFile(file, in);
        } catch (IOException e) {
            return false;
        }
    }
}
