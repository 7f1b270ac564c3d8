/*
 * Unlike Compose, which applies recorded changes to the nodes it already has, each pass here
 * rebuilds the whole UiNode tree.
 */
package unnamed;

import androidx.compose.runtime.RememberObserver;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// Stand-in for Compose's Composer: runs composable code from the root each time, keeps remembered values by group position and builds the UiNode tree.
public class ComposerInterface {
    /** True while the current group is new (not found in the previous composition). */
    public boolean inserting;
    public long compoundKeyHash;
    public long compositeKeyHash;
    /** The internals deactivated reusable content reads: nodes emitted in the group, the reader's position, the change list,
     * the pending invalidations (by slot location) and a pending reuse. */
    public int nodeCountInGroup;
    public final SlotReader reader = new SlotReader();
    public final ComposerState applier = new ComposerState();
    public final java.util.List<Object> slotTable = new java.util.ArrayList<>();
    public boolean pendingReuse;
    public int pendingReuseIndex = -1;
    /** The view hosting this composition (context, activity, view model store). */
    public final ComposeHost host;

    static final class Group {
        final int key;
        final Object dataKey;
        final ArrayList<Object> slots = new ArrayList<>();
        ArrayList<Group> children = new ArrayList<>();

        Group(int key, Object dataKey) {
            this.key = key;
            this.dataKey = dataKey;
        }
    }

    static final class Frame {
        Group group;
        List<Group> old;
        int slot;
        boolean node;
        boolean skipped;
        boolean isNew;
        long hash;
        Map<Object, Object> locals;
    }

    private final Group root = new Group(0, null);
    private final ArrayDeque<Frame> frames = new ArrayDeque<>();
    private final ArrayDeque<UiNode> nodes = new ArrayDeque<>();
    private final List<RememberObserver> remembering = new ArrayList<>();
    private final List<RememberObserver> forgetting = new ArrayList<>();
    private Map<Object, Object> locals = new HashMap<>();

    public ComposerInterface(ComposeHost host) {
        this.host = host;
    }

    /** One composition pass of content from the root; returns the new node tree. */
    public UiNode compose(Object content) {
        UiNode screen = new UiNode("Screen");
        nodes.clear();
        nodes.push(screen);
        frames.clear();
        locals = new HashMap<>();
        Frame f = new Frame();
        f.group = root;
        f.old = root.children;
        root.children = new ArrayList<>();
        f.locals = locals;
        frames.push(f);
        inserting = false;
        try {
            if (content != null) {
                UiNode.call(content, this, 0);
            }
            while (frames.size() > 1) {
                endGroup(false);
            }
            closeFrame(frames.pop());
        } finally {
            dispatchRememberEvents();
        }
        return screen;
    }

    /** Forgets everything (the host went away): effects are disposed. */
    public void dispose() {
        forgetGroup(root);
        root.children = new ArrayList<>();
        root.slots.clear();
        dispatchRememberEvents();
    }

    private void dispatchRememberEvents() {
        List<RememberObserver> gone = new ArrayList<>(forgetting);
        List<RememberObserver> come = new ArrayList<>(remembering);
        forgetting.clear();
        remembering.clear();
        for (int i = gone.size() - 1; i >= 0; i--) {
            gone.get(i).onForgotten();
        }
        for (RememberObserver o : come) {
            o.onRemembered();
        }
    }

    private void forgetValue(Object value) {
        if (value instanceof RememberObserver) {
            if (!remembering.remove(value)) {
                forgetting.add((RememberObserver) value);
            }
        }
    }

    private void forgetGroup(Group g) {
        for (Object v : g.slots) {
            forgetValue(v);
        }
        for (Group c : g.children) {
            forgetGroup(c);
        }
    }

    private Frame frame() {
        return frames.peek();
    }

    // ---- groups ----

    public void startGroup(int key, Object dataKey) {
        Frame parent = frame();
        Group found = null;
        for (int i = 0; i < parent.old.size(); i++) {
            Group g = parent.old.get(i);
            if (g.key == key && Objects.equals(g.dataKey, dataKey)) {
                found = parent.old.remove(i);
                break;
            }
        }
        Frame f = new Frame();
        f.isNew = found == null;
        if (found == null) {
            found = new Group(key, dataKey);
        }
        f.group = found;
        f.old = found.children;
        found.children = new ArrayList<>();
        parent.group.children.add(found);
        f.hash = compoundKeyHash;
        f.locals = locals;
        frames.push(f);
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key ^ (dataKey == null ? 0 : dataKey.hashCode());
        compositeKeyHash = compoundKeyHash;
        inserting = f.isNew;
    }

    public void startGroup(int key) {
        startGroup(key, null);
    }

    public void startReplaceGroup(int key) {
        startGroup(key, null);
    }

    public void startReplaceableGroup(int key) {
        startGroup(key, null);
    }

    public void startMovableGroup(int key, Object dataKey) {
        startGroup(key, dataKey);
    }

    public void startReusableGroup(int key, Object dataKey) {
        startGroup(key, dataKey);
    }

    public void startDefaults() {
        startGroup(-127, null);
    }

    public void startReusableNode() {
        startGroup(125, null);
    }

    public void startNode() {
        startGroup(125, null);
    }

    public ComposerInterface startRestartGroup(int key) {
        startGroup(key, null);
        return this;
    }

    private void closeFrame(Frame f) {
        if (f.skipped) {
            f.group.children.addAll(f.old);
        } else {
            for (Group g : f.old) {
                forgetGroup(g);
            }
            ArrayList<Object> slots = f.group.slots;
            while (slots.size() > f.slot) {
                forgetValue(slots.remove(slots.size() - 1));
            }
        }
    }

    /** Ends the current group; a group that opened a node also closes that node. */
    public void endGroup(boolean isNode) {
        Frame f = frames.pop();
        closeFrame(f);
        if (f.node) {
            nodes.pop();
        }
        compoundKeyHash = f.hash;
        compositeKeyHash = f.hash;
        locals = f.locals;
        Frame p = frame();
        inserting = p != null && p.isNew;
    }

    public void end(boolean isNode) {
        endGroup(isNode);
    }

    public void endGroup() {
        endGroup(false);
    }

    public void endReplaceGroup() {
        endGroup(false);
    }

    public void endReplaceableGroup() {
        endGroup(false);
    }

    public void endMovableGroup() {
        endGroup(false);
    }

    public void endDefaults() {
        endGroup(false);
    }

    public void endNode() {
        endGroup(true);
    }

    public RestartScope endRestartGroup() {
        endGroup(false);
        // A fresh scope is returned on every call, where Compose returns null for a group that
        // read no state.
        return new RecomposeScope();
    }

    /** Nothing is skipped: every composable body runs on each composition. */
    public boolean shouldExecute(int parametersChanged, boolean flags) {
        return true;
    }

    public boolean shouldRun(int parametersChanged, boolean flags) {
        return true;
    }

    public boolean shouldCompose(int parametersChanged, boolean flags) {
        return true;
    }

    /** Keeps the rest of the current group (its remembered values and groups) as they are. */
    public void skipToGroupEnd() {
        frame().skipped = true;
    }

    public void skipGroup() {
        frame().skipped = true;
    }

    /**
     * This is always false here, while Compose reports true when the defaults of the current group
     * must be computed again.
     */
    public boolean getDefaultsInvalid() {
        return false;
    }

    public boolean defaultsInvalid() {
        return false;
    }

    /**
     * This is always false here, while Compose reports true when the current composable may skip
     * its body because its inputs did not change.
     */
    public boolean getSkipping() {
        return false;
    }

    // ---- remembered values ----

    public Object rememberedValue() {
        Frame f = frame();
        ArrayList<Object> slots = f.group.slots;
        if (f.skipped) {
            return ComposerKt.EMPTY;
        }
        if (f.slot < slots.size()) {
            return slots.get(f.slot++);
        }
        slots.add(ComposerKt.EMPTY);
        f.slot++;
        return ComposerKt.EMPTY;
    }

    public Object nextSlot() {
        return rememberedValue();
    }

    public void updateRememberedValue(Object value) {
        Frame f = frame();
        if (f.slot == 0) {
            rememberedValue();
        }
        Object previous = f.group.slots.set(f.slot - 1, value);
        if (previous != value) {
            forgetValue(previous);
            if (value instanceof RememberObserver) {
                remembering.add((RememberObserver) value);
            }
        }
    }

    public void updateValue(Object value) {
        updateRememberedValue(value);
    }

    public boolean changed(Object value) {
        Object previous = rememberedValue();
        if (!Objects.equals(previous, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    public boolean changed(double value) {
        return changed((Object) value);
    }

    public boolean changedBoolean(boolean value) {
        return changed((Object) value);
    }

    public boolean changedInt(int value) {
        return changed((Object) value);
    }

    public boolean changedLong(long value) {
        return changed((Object) value);
    }

    public boolean changedInstance(Object value) {
        Object previous = rememberedValue();
        if (previous != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public void recordReadOf(Object value) {
    }

    // ---- nodes ----

    /** Nodes are rebuilt on each composition, so creating and reusing both open a new node here. */
    public void createNode(Object factory) {
        // The factory argument is ignored and a plain Layout node is made, where Compose calls the
        // factory to build the node.
        UiNode node = new UiNode("Layout");
        nodes.peek().add(node);
        nodes.push(node);
        frame().node = true;
    }

    public void useNode() {
        createNode(null);
    }

    /** The node the setters of the current layout apply to. */
    public UiNode currentNode() {
        return nodes.peek();
    }

    /** Opens a node of the given kind under the current one; end(true) closes it. */
    public UiNode startNode(String kind, Object modifier) {
        startReusableNode();
        createNode(null);
        UiNode node = nodes.pop();
        UiNode named = new UiNode(kind);
        node.parent.children.set(node.parent.children.size() - 1, named);
        named.parent = node.parent;
        nodes.push(named);
        named.applyModifier(modifier);
        return named;
    }

    /** A leaf node of the given kind (text, icon, field) under the current node. */
    public UiNode leaf(String kind, Object modifier) {
        UiNode node = startNode(kind, modifier);
        endGroup(true);
        return node;
    }

    // ---- composition locals ----

    public Object consume(Object local) {
        if (locals.containsKey(local)) {
            return locals.get(local);
        }
        return ((CompositionLocal) local).defaultValue(this);
    }

    /** Provides values to the locals for the content composed until the enclosing group ends. */
    public void provide(Object local, Object value) {
        if (locals == frame().locals) {
            locals = new HashMap<>(locals);
        }
        locals.put(local, value);
    }

    public Map<Object, Object> locals() {
        return locals;
    }

    public ProvidingContext currentCompositionLocalMap() {
        return new ComposerKt7(locals);
    }

    public LocalsMap currentLocals() {
        return new LocalsMap(locals);
    }

    public ProvidingContext currentCompositionLocalScope() {
        return new ComposerKt7(locals);
    }

    /** Skips the group at the reader (kept as it was). */
    public void skipCurrentGroup() {
        reader.skipGroupToEnd();
    }
}
