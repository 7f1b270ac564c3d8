package unnamed;

import java.util.ArrayDeque;

// Stand-in for Compose's ComposerChangeListWriter: the change list the composer records operations in.
public final class ComposerState {
    /** The recorded operations. */
    public static final class ChangeList {
        public final ArrayDeque<Object> operations = new ArrayDeque<>();
    }

    public final ChangeList changeList = new ChangeList();
    public boolean prepared;

    public void prepare(boolean forParent) {
        prepared = true;
    }
}
