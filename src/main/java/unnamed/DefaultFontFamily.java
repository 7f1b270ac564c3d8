/*
 * FontFamilyType whose only own member fixes its toString text.
 */
package unnamed;

public final class DefaultFontFamily extends FontFamilyType {
    @Override
    public final String toString() {
        return "FontFamily.Default";
    }
}
