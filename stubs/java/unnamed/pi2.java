package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

// Stand-in: kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY under R8 name.
public final class pi2 {
    public static final KSerializer[] X = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    private pi2() {
    }
}
