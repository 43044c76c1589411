/*
 * Stand-in for an obfuscated androidx.activity internal: the launcher that a result registry (b)
 * hands out under a key (c); launching and unregistering go to the registry.
 */
package f;

public final class h_2 extends c_2 {
    public interface Registry {
        void a(String key, Object input, x.b_2 options);

        void e(String key);
    }

    public final Registry b;
    public final String c;

    public h_2(Registry registry, String key) {
        this.b = registry;
        this.c = key;
    }

    @Override
    public void a(Object input, x.b_2 options) {
        b.a(c, input, options);
    }
}
