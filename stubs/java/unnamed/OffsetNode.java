package unnamed;

// Stand-in for Compose foundation's OffsetNode (Modifier.offset's node): the offset in dp and
// whether it follows the layout direction, as OutboundConfigurer's placement reads them.
public final class OffsetNode {
    public float offsetX;
    public float offsetY;
    public boolean rtlAware;
}
