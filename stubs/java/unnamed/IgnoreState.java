package unnamed;

// Stand-in for a content argument of a layout helper's content lambda.
public final class IgnoreState {
}
