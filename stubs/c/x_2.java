/*
 * Stand-in for an obfuscated androidx.activity internal: a back-press callback with an enabled
 * flag, the registrations it can cancel (b) and its handler b().
 */
package c;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class x_2 {
    public boolean a;
    public final CopyOnWriteArrayList<c_2> b = new CopyOnWriteArrayList<>();

    public x_2(boolean enabled) {
        this.a = enabled;
    }

    public abstract void b();
}
