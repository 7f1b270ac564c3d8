package unnamed;

// Stand-in for Navigation's NavDestination as a type (the destination a back stack entry holds).
public interface NodeParentRef {
}
