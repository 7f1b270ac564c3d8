/*
 * A TypeScale that only keeps a reference to a HeldValue.
 */
package unnamed;

public final class ThemeHolder extends TypeScale {

    public final HeldValue owner;

    public ThemeHolder(HeldValue owner) {
        this.owner = owner;
    }
}
