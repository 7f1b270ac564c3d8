package unnamed;

// Stand-in: the Compose scope a sized-content lambda is built in (only passed through).
public interface Scope {
}
