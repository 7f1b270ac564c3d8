package unnamed;

// Stand-in: kotlinx.serialization.Serializable (R8 name); a marker annotation.
public @interface cs2 {
}
