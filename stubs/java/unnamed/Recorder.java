package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for a Compose content recorder: a builder adds composable items, then they are composed in order through the layout content.
public final class Recorder {
    public final List<Object> items = new ArrayList<>();

    public void add(Object item) {
        items.add(item);
    }

    public void emit(Object content, ComposerInterface composer, int changed) {
        UiNode.call(content, new ArrayList<>(items), composer, changed);
    }
}
