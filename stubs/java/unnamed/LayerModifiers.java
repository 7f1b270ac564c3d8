package unnamed;

// Stand-in for Compose's graphicsLayer modifier: the layer block is kept, not run.
public final class LayerModifiers {
    public static Modifier graphicsLayer(Object modifier, Object block) {
        return Modifier.kept(modifier, "graphicsLayer", block);
    }
}
