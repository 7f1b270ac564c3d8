package unnamed;

// Stand-in for the empty Modifier under another holder name.
public final class DefaultChannelFactory {
    public static final Modifier instance = EmptyModifier.INSTANCE;
}
