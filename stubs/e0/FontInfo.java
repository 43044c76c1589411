// Stand-in for an obfuscated androidx.core internal: one font of a family, with its weight and slant.
package e0;

public class FontInfo {
    public final int weight;
    public final boolean italic;

    public FontInfo(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
