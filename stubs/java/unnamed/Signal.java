package unnamed;

// Stand-in: a library value the merged lambdas only pass through (renamed; no members used).
public final class Signal {
}
