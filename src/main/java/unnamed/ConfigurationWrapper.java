/*
 * Passes a two-argument function straight to DelegateBase and adds no behavior of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ConfigurationWrapper extends DelegateBase {
    public ConfigurationWrapper(Function2<Object, Object, Object> configuration) {
        super(configuration);
    }
}
