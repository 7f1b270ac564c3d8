package unnamed;

// Stand-in for Compose's RecomposeScope as ComposerInterface returns it: holds the restart block (the stand-in recomposes from the root, so it is kept, not run).
public class RestartScope {
    public Object updateBlock;
    public Object block;
}
