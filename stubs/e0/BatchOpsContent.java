// Stand-in for an obfuscated androidx.core internal: one font of a family, with its weight and slant.
package e0;

public class BatchOpsContent {
    public final int weight;
    public final boolean italic;

    public BatchOpsContent(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
