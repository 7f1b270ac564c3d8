package unnamed;

// Stand-in for Navigation's route argument placement: in the path or as a query parameter.
public enum ArgumentKind {
    PATH,
    QUERY
}
