package unnamed;

// Stand-in: kotlinx.serialization.Serializable under a renamed name; a marker annotation.
public @interface SerializableModel {
}
