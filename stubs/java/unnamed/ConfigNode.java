package unnamed;

// Stand-in for Navigation's NavDestination: its id (from the route's serializer), route class, parent graph and composable content.
public class ConfigNode implements NodeParentRef {
    /** The companion of NavDestination, read before walking a hierarchy. */
    public static int id;

    /** A destination's identity: the route id and the route's class. */
    public static final class Info {
        public int id;
        public Class<?> route;
    }

    public final Info info = new Info();
    public ConfigNode parent;
    /** The destination's composable content, called with the back stack entry, the composer and the change flags. */
    public final Object content;

    public ConfigNode(Class<?> route, Object content) {
        this.info.route = route;
        // The root graph has no route of its own.
        this.info.id = route == null ? 0 : RouteIds.idOf(CursorUtils.serializerFor(route));
        this.content = content;
    }

    @Override
    public String toString() {
        return info.route == null ? "root" : info.route.getSimpleName();
    }

    /** Merged in (Navigation's destination lookups): the active destination, its container and the walk flags. */
    public ActiveConfigNode active;
    public ConfigNode container;
    public static int flags;
}
