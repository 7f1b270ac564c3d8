package unnamed;

// Stand-in: the source a delegating wrapper reads from (renamed library interface).
public interface DelegateSource {
}
