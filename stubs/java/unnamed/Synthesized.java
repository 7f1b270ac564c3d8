package unnamed;

// Stand-in: the plugin's marker on a generated $serializer; a marker annotation.
public @interface Synthesized {
}
