package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

// Stand-in for Navigation's route id of a serializable route: the hash of its serial name and element names.
public final class RouteIds {
    public static int idOf(Object serializer) {
        SerialDescriptor descriptor = ((KSerializer<?>) serializer).getDescriptor();
        int hash = descriptor.getSerialName().hashCode();
        for (int i = 0; i < descriptor.getElementsCount(); i++) {
            hash = 31 * hash + descriptor.getElementName(i).hashCode();
        }
        return hash;
    }
}
