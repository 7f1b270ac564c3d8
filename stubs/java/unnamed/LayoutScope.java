package unnamed;

// Stand-in for Compose's IntrinsicMeasureScope: whether this pass is a lookahead.
public interface LayoutScope {
    boolean isLookingAhead();
}
