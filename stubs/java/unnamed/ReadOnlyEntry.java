package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

// Stand-in: kotlin.jvm.internal.markers.KMappedMarker (the read-only collection marker) under a
// renamed name.
public interface ReadOnlyEntry extends KMappedMarker {
}
