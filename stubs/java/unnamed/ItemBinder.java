package unnamed;

import java.util.List;

// Stand-in: a renamed list presenter's binder: the item for a key among the items.
public interface ItemBinder {
    Object bind(Object key, List items);
}
