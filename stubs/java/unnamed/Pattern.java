package unnamed;

import kotlin.text.Regex;

// Stand-in: kotlin.text.Regex under a renamed name (matchAt is find from an index).
public final class Pattern {
    public final Regex regex;

    public Pattern(String pattern) {
        this.regex = new Regex(pattern);
    }

    public boolean matches(CharSequence input) {
        return regex.matches(input);
    }

    public kotlin.text.MatchResult matchEntire(CharSequence input) {
        kotlin.text.MatchResult match = regex.matchEntire(input);
        return match;
    }

    /**
     * This can return a match that starts after startIndex, whereas Kotlin's Regex.matchAt only
     * accepts a match starting exactly there.
     */
    public RangeMatch matchAt(CharSequence input, int startIndex) {
        kotlin.text.MatchResult match = regex.find(input, startIndex);
        return match == null ? null : new RangeMatch(match);
    }
}
