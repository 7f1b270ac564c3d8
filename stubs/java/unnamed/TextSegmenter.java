package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.belnenex.vpn.R;

// Stand-in for AndroidX ViewTreeSavedStateRegistryOwner.get (a static holder): the owner tagged on the view or its nearest ancestor;
// merged in, Compose text's break finding (finder, nextOffset).
public final class TextSegmenter {
    public static Object savedStateOwner(View view) {
        Object current = view;
        while (current instanceof View) {
            Object owner = ((View) current).getTag(R.id.view_tree_saved_state_registry_owner);
            if (owner != null) {
                return owner;
            }
            ViewParent parent = ((View) current).getParent();
            current = parent;
        }
        return null;
    }

    // Compose text's break finder; none here, so callers step by code points.
    /** androidx.collection's MutableIntList seen as its read-only IntList. */
    public static IntList toImmutable(IntList list) {
        return list;
    }

    public static BoundaryFinder finder() {
        return null;
    }

    // The offset after the code point at offset, or -1 at the end of the text.
    public static int nextOffset(int offset, String text) {
        return offset >= text.length() ? -1 : text.offsetByCodePoints(offset, 1);
    }
}
