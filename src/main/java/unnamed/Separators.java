package unnamed;

public abstract class Separators {
    public static final String singleLine = TextUtil.repeat(10, "H");
    /**
     * doubleLine is two copies of singleLine joined by a newline.
     */
    public static final String doubleLine = singleLine + "\n" + singleLine;
}
