// Stand-in for an obfuscated Kotlin standard library internal: a function over a piece of text, with
// the one member its caller (ActionLambda's last branch) calls.
package c5;

public interface TextFilter {
    Object filter(CharSequence text);
}
