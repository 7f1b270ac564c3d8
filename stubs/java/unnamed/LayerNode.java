package unnamed;

// Stand-in for Compose's graphics-layer modifier node: the layer block it places children with.
public final class LayerNode {
    public Object layerBlock;
}
