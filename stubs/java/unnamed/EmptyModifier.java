package unnamed;

// Stand-in for Compose's Modifier companion (the empty modifier) under another name.
public final class EmptyModifier implements Modifier.Empty {
    public static final EmptyModifier INSTANCE = new EmptyModifier();
}
