// Stand-in for an obfuscated androidx.core internal: the options passed along with an activity launch.
package x;

public class b_2 {
}
