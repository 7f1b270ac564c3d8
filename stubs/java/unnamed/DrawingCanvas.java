package unnamed;

// Stand-in for the canvas a layer draws on.
public final class DrawingCanvas {
}
