package unnamed;

// Stand-in: merged Compose lambdas under a renamed name (among them the bring-into-view bounds
// provider, handing out the rect it holds).
public final class TaggedAction implements BoundsSource {
    public final Object first;
    public final Object second;
    public final byte kind;

    public TaggedAction(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return first;
    }
}
