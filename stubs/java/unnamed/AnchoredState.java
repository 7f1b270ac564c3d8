package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Compose's AnchoredDraggableState: the current anchor value and the anchors there are (no dragging on the stand-in screen).
public final class AnchoredState {
    /** The anchors by value (positions are not laid out, so each value maps to its order). */
    public static final class Anchors {
        public final Map<Object, Float> map = new LinkedHashMap<>();

        public Boolean hasAnchorFor(Object value) {
            return map.containsKey(value);
        }
    }

    public final MutableValue currentValue;
    public final Anchors anchors = new Anchors();

    public AnchoredState(Object initial, Object... values) {
        this.currentValue = new MutableValue(initial);
        for (int i = 0; i < values.length; i++) {
            anchors.map.put(values[i], (float) i);
        }
    }

    public Anchors anchors() {
        return anchors;
    }
}
