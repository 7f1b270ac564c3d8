/*
 * Holds one shared IdProvider and the class's own single instance.
 */
package unnamed;

public final class Singletons {

    public static final IdProvider DEFAULT_FACTORY = new IdProvider();

    public static final Singletons INSTANCE = new Singletons();

}
