package unnamed;

/**
 * Adds no members beyond BaseSource.
 */
public interface TypedSource extends BaseSource {
}
