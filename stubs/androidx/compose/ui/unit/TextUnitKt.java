// Stand-in for androidx.compose.ui.unit.TextUnitKt (compiled form).
package androidx.compose.ui.unit;

public final class TextUnitKt {
    private TextUnitKt() {}
    public static TextUnit getSp(int value) { return new TextUnit(value); }
}
