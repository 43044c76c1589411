// Stand-in for the obfuscated coroutine-probe cache that app.coroutines.internal.ProbeSupport keeps; it holds what it is given.
package probes;

public final class ProbeMap {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public ProbeMap(int a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
