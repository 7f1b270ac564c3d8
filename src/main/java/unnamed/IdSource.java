package unnamed;

/** Makes ids for new records. */
public interface IdSource {
    String newId();
}
