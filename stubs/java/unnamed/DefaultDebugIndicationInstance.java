package unnamed;

// Stand-in: Compose foundation's default indication node, DefaultDebugIndicationInstance (private to the foundation jar): whether its element is pressed, hovered and focused; its draw is kept, not run.
public final class DefaultDebugIndicationInstance {
    public boolean isPressed;
    public boolean isHovered;
    public boolean isFocused;
    /** How often the node asked to be drawn again. */
    public int invalidations;
}
