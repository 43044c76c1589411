// Stand-in for an obfuscated outline class: the ordinal of an unboxed enum value (ordinal + 1, 0 = null).
package androidx.fragment.app;

public final class t1_2 {
    public static int d(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
