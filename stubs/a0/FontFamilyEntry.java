// Stand-in for an obfuscated androidx.core internal: a font family entry that CompatUtils subclasses build from.
package a0;

public class FontFamilyEntry {
}
