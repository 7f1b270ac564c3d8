package unnamed;

import java.util.List;

// Stand-in: a renamed source of list items.
public interface ItemSource {
    List items();
}
