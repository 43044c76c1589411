// Stand-in for an obfuscated androidx.activity internal: a launcher for an activity result request.
package f;

public abstract class c_2 {
    public abstract void a(Object input, x.b_2 options);
}
