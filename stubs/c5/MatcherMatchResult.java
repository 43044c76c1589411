// Stand-in for the Kotlin standard library's private match result: a successful Matcher and the text it searched.
package c5;

import java.util.regex.Matcher;

public final class MatcherMatchResult {
    public final Matcher matcher;
    public final CharSequence input;

    public MatcherMatchResult(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
