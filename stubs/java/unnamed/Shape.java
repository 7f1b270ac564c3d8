package unnamed;

// Stand-in for Compose's Shape: its outline for a size, layout direction and density.
public interface Shape {
    Outline createOutline(long size, Object layoutDirection, Object density);
}
