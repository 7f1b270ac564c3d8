package unnamed;

// Stand-in for Compose's RecomposeScope as Composer returns it: holds the restart block (kept, not run: recomposition starts at the root).
public class RecomposeScope extends RestartScope {
}
