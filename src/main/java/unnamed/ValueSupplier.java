/*
 * Combines TypedSource and ZeroArgFunction with a single get that returns the value.
 */
package unnamed;

public interface ValueSupplier extends TypedSource, ZeroArgFunction {
   Object get();
}
