package unnamed;

// Stand-in: the plugin's marker on a generated $serializer (was be0, its R8 name); a marker annotation.
public @interface GeneratedSerializerMarker {
}
