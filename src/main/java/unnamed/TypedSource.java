package unnamed;

import kotlin.reflect.KProperty;

/**
 * Adds no members beyond KProperty.
 */
public interface TypedSource extends KProperty<Object> {
}
