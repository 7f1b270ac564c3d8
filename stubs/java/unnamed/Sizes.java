package unnamed;

// Stand-in for Compose's size modifiers under a third holder name, typed as ChannelFactory; INSTANCE is the empty modifier.
public final class Sizes {
    public static final ChannelFactory INSTANCE = ChannelFactory.of(EmptyModifier.INSTANCE);

    private Sizes() {
    }

    /** Modifier.height(height). */
    public static ChannelFactory padding(Object modifier, float height) {
        return ChannelFactory.of(Modifier.kept(modifier, "height", height));
    }

    /** Modifier.heightIn(min, max). */
    public static ChannelFactory size(Object modifier, float min, float max) {
        return ChannelFactory.of(Sizing.heightIn(modifier, min, max));
    }
}
