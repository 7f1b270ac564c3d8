/*
 * Maps an Edge to an offset for a Timeline, with the behavior chosen by the kind byte fixed at
 * construction. Kind 0 runs the base offset through the leading or trailing modifier's transform
 * and returns the result as a Region2. Any other kind returns a PackedIntPair: the difference
 * between where the trailing-edge offset resolves in the start layout and in the end layout, or
 * zero whenever that cannot be computed.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Extends Lambda with arity 1 because apply takes a single Edge.
 */
public final class TransitionOffset extends Lambda<Object> implements DispatchFunction {
    public final long baseOffset;
    public final byte kind;
    public final Timeline timeline;

    public TransitionOffset(Timeline timeline, long baseOffset, byte kind) {
        super(1);
        this.kind = kind;
        this.timeline = timeline;
        this.baseOffset = baseOffset;
    }

    @Override
    public final Object apply(Object edge) {
        DispatchFunction typeConverter;
        OffsetModifier binding;
        byte b = this.kind;
        Object invoker = null;
        Timeline timeline = this.timeline;
        // Both kinds handle Edge ordinals 0, 1 and 2; any other ordinal calls Check2.fail and then
        // returns null.
        switch (b) {
            case 0:
                int ordinal3 = ((Edge) edge).ordinal();
                long j = baseOffset;
                // Ordinal 0 uses the leading modifier and ordinal 2 the trailing one, while
                // ordinal 1 keeps baseOffset unchanged. A missing modifier or transform also
                // leaves the offset unchanged.
                if (ordinal3 != 0) {
                    if (ordinal3 != 1) {
                        if (ordinal3 != 2) {
                            Check2.fail();
                            return invoker;
                        }
                        binding = timeline.trailing.spec.modifier;
                        if (binding != null && (typeConverter = binding.transform) != null) {
                            j = ((Region2) typeConverter.apply(new Region2(j))).value;
                        }
                    }
                } else {
                    binding = timeline.leading.spec.modifier;
                    if (binding != null && (typeConverter = binding.transform) != null) {
                        j = ((Region2) typeConverter.apply(new Region2(j))).value;
                    }
                }
                invoker = new Region2(j);
                return invoker;
            default:
                Edge edge2 = (Edge) edge;
                // Returns zero when either layout is missing or the two are equal, since there is
                // no difference to measure.
                if (timeline.endLayout == null || timeline.startLayout() == null || CoroutineScopeExtensions.areEqual(timeline.endLayout, timeline.startLayout())) {
                    return new PackedIntPair(0L);
                }
                int ordinal4 = edge2.ordinal();
                if (ordinal4 != 0) {
                    if (ordinal4 != 1) {
                        if (ordinal4 != 2) {
                            Check2.fail();
                            return invoker;
                        }
                        // Only ordinal 2 measures anything here. The base offset and its
                        // trailing-transformed value are resolved left-to-right in both layouts,
                        // and the start result minus the end result is returned; a missing
                        // trailing modifier gives zero.
                        binding = timeline.trailing.spec.modifier;
                        if (binding == null) {
                            return new PackedIntPair(0L);
                        }
                        long j1 = baseOffset;

                        long j2 = ((Region2) binding.transform.apply(new Region2(j1))).value;
                        Layout layout = timeline.startLayout();
                        LayoutDirection layoutDirection = LayoutDirection.Ltr;
                        long j3 = layout.resolve(j1, j2, layoutDirection);
                        Layout layout2 = timeline.endLayout;
                        long j4 = layout2.resolve(j1, j2, layoutDirection);
                        return new PackedIntPair(PackedIntPair.subtract(j3, j4));
                    }
                    // Ordinals 0 and 1 both give a zero offset for this kind.
                    return new PackedIntPair(0L);
                }
                return new PackedIntPair(0L);
        }
    }
}
