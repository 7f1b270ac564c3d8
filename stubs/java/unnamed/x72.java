package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

// Stand-in: kotlinx.serialization.internal.PluginGeneratedSerialDescriptor (R8 name): l is addElement.
public class x72 extends PluginGeneratedSerialDescriptor {
    public x72(String serialName, GeneratedSerializer serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }

    public final void l(String name, boolean optional) {
        addElement(name, optional);
    }
}
