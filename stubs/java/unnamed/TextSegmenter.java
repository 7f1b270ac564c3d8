package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.belnenex.vpn.R;

// Stand-in for AndroidX ViewTreeSavedStateRegistryOwner.get (a static holder): the owner tagged on the view or its nearest ancestor.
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
}
