package unnamed;

// Stand-in for Compose's Canvas interface (the draw target a draw scope paints on).
public interface ComposeCanvas {
    void save();

    void restore();
}
