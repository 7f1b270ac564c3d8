package unnamed;

// Stand-in: the plugin's marker on a generated $serializer (R8 name); a marker annotation.
public @interface be0 {
}
