package unnamed;

// Stand-in for the context Compose's span styling runs in: the font resolver.
public final class FontSpanContext {
    public final Object resolver;

    public FontSpanContext(Object resolver) {
        this.resolver = resolver;
    }
}
