package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

// Stand-in: kotlin.text.Regex (R8 name; final there), wrapping a real Regex: f replaces with a
// string, g with a function of the match.
public final class qf2 {
    public final Regex regex;

    public qf2(String pattern) {
        this.regex = new Regex(pattern);
    }

    public String f(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }

    public String g(CharSequence input, Function1 transform) {
        return regex.replace(input, transform);
    }
}
