package unnamed;

import java.util.ArrayList;

// Stand-in for a Compose item list (a text context menu's items).
public final class ItemList extends ArrayList<Object> {
}
