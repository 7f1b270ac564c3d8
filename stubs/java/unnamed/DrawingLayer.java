package unnamed;

// Stand-in for a parent graphics layer.
public final class DrawingLayer {
}
