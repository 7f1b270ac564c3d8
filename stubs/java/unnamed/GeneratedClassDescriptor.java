package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

// Stand-in: kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under a renamed name.
public class GeneratedClassDescriptor extends PluginGeneratedSerialDescriptor {
    public GeneratedClassDescriptor(String serialName, GeneratedSerializer serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }
}
