// Stand-in for an obfuscated androidx.activity internal: a registration that can be cancelled.
package c;

public interface c_2 {
    void cancel();
}
