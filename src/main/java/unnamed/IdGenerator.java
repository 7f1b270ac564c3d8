package unnamed;

/** The id source the dependency graph hands out (binding 34): random UUIDs from Singletons. */
public interface IdGenerator extends IdSource {
}
