package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Stand-in for Navigation's NavHostController: a back stack of route objects over a graph; the stack is snapshot state, so navigating recomposes.
// R8 merged Compose foundation's text Selection into the name: its start and end anchors.
public final class Selection {
    public Anchor start;
    public Anchor end;

    /** A text selection from start to end. */
    public static Selection text(Anchor start, Anchor end) {
        Selection selection = new Selection(null);
        selection.start = start;
        selection.end = end;
        return selection;
    }

    /** One end of a text selection: its offset in the text. */
    public static final class Anchor {
        public final int offset;

        public Anchor(int offset) {
            this.offset = offset;
        }
    }

    public MenuState graph;
    private final ViewModelFactory factory;
    private final MutableValue backStack = new MutableValue(Collections.emptyList());

    public Selection(ViewModelFactory factory) {
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public List<NodeContainer> backStack() {
        return (List<NodeContainer>) backStack.getValue();
    }

    public void setGraph(MenuState graph) {
        if (this.graph == graph) {
            return;
        }
        this.graph = graph;
        for (NodeContainer entry : backStack()) {
            entry.destroy();
        }
        backStack.setValue(Collections.emptyList());
        navigate(instanceOf(graph.start));
    }

    public NodeContainer currentEntry() {
        List<NodeContainer> stack = backStack();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    public ConfigNode currentDestination() {
        NodeContainer entry = currentEntry();
        return entry != null ? entry.destination : null;
    }

    /** Pushes the destination of a route object (a graph route goes to the graph's start destination). */
    public void navigate(Object route) {
        ConfigNode destination = graph.find(route.getClass());
        if (destination == null) {
            throw new IllegalArgumentException("Navigation destination " + route + " cannot be found in the navigation graph");
        }
        Object target = destination.info.route == route.getClass() ? route : instanceOf(destination.info.route);
        List<NodeContainer> stack = new ArrayList<>(backStack());
        stack.add(new NodeContainer(destination, target, factory));
        backStack.setValue(stack);
    }

    /**
     * Bottom tab navigation: pops back to the graph's start, then goes to the tab's graph unless the current
     * destination is already in it.
     */
    public void navigateTab(Object graphRoute) {
        ConfigNode current = currentDestination();
        for (ConfigNode node : Helpers.hierarchy(current)) {
            if (node.info.route == graphRoute.getClass()) {
                return;
            }
        }
        List<NodeContainer> stack = new ArrayList<>(backStack());
        while (stack.size() > 1) {
            stack.remove(stack.size() - 1).destroy();
        }
        backStack.setValue(stack);
        if (graph.find(graphRoute.getClass()) != stack.get(0).destination) {
            navigate(graphRoute);
        }
    }

    /** Back: drops the top entry unless it is the last one. */
    public boolean popBackStack() {
        List<NodeContainer> stack = new ArrayList<>(backStack());
        if (stack.size() <= 1) {
            return false;
        }
        stack.remove(stack.size() - 1).destroy();
        backStack.setValue(stack);
        return true;
    }

    static Object instanceOf(Class<?> route) {
        try {
            return route.getField("INSTANCE").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Route " + route + " has no object instance", e);
        }
    }
}
