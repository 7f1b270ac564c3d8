package unnamed;

import java.util.List;

// Stand-in for Compose's TextContextMenuData: the context menu's components.
public final class MenuData {
    public final List<Object> components;

    public MenuData(List<Object> components) {
        this.components = components;
    }
}
