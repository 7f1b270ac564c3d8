package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

// Stand-in: Compose's Outline under a renamed name (its bounds), merged with the pool-container
// listener holder kept per view.
public class OutlineSupport {
    public final RectBounds rect;
    public final List<Object> listeners = new ArrayList<>();

    public OutlineSupport(RectBounds rect) {
        this.rect = rect;
    }

    public RectBounds bounds() {
        return rect;
    }

    private static final java.util.Map<View, OutlineSupport> HOLDERS = new java.util.WeakHashMap<>();

    public static synchronized OutlineSupport listenerHolder(View view) {
        return HOLDERS.computeIfAbsent(view, v -> new OutlineSupport(null));
    }
}
