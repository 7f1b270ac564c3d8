package unnamed;

// Stand-in for Compose's PopupProperties.
public final class PopupOptions {
    public final boolean focusable;
    public final Object securePolicy;
    public final boolean clippingEnabled;
    public final int flags;

    public PopupOptions(boolean focusable, Object securePolicy, boolean clippingEnabled, int flags) {
        this.focusable = focusable;
        this.securePolicy = securePolicy;
        this.clippingEnabled = clippingEnabled;
        this.flags = flags;
    }
}
