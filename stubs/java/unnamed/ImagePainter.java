package unnamed;

// Stand-in for Compose's Painter: its intrinsic size (packed floats; unspecified when it has none).
public interface ImagePainter {
    long intrinsicSize();
}
