package unnamed;

// Stand-in: Compose foundation's tap-gesture node under a renamed name; its scope is what the
// gesture handlers receive. No pointer input is delivered here.
public final class GestureNode {
    public Object scope;
}
