package unnamed;

// Stand-in: the scope a scroll session's block runs in (Compose foundation) under a renamed name.
public interface SessionScope {
}
