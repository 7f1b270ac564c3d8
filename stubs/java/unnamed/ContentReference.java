package unnamed;

// Stand-in: Compose runtime's MovableContentStateReference under a renamed name.
public final class ContentReference {
}
