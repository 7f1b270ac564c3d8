/*
 * Two constants: ten H characters, and two such runs joined by a newline.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class Separators {
    public static final String singleLine = StringsKt.repeat("H", 10);
    public static final String doubleLine = singleLine + "\n" + singleLine;
}
