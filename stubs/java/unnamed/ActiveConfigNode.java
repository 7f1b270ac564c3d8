package unnamed;

// Stand-in: a navigation destination with its route spec (renamed Navigation class).
public class ActiveConfigNode extends ConfigNode {
    public final ProfileSpec spec;

    public ActiveConfigNode(Class<?> route, Object content, ProfileSpec spec) {
        super(route, content);
        this.spec = spec;
    }
}
