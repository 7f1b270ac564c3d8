package unnamed;

// Stand-in: a Compose node's scope key (renamed).
public final class ScopeKey {
}
