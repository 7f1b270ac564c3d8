package unnamed;

/**
 * Translates the character offset between the original text and the transformed text.
 */
public interface OffsetMapping {
    public abstract int originalToTransformed(int offset);

    /**
     * The reverse direction: maps a transformed offset back to the original text.
     */
    public abstract int transformedToOriginal(int offset);
}
