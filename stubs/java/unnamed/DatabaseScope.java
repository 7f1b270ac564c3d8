package unnamed;

// Stand-in: Room's connection scope as a transaction block receives it (renamed).
public interface DatabaseScope {
}
