/*
 * Abstract base combining the SupportDatabase and SourceMarker interfaces, with no members of its
 * own.
 */
package unnamed;

public abstract class AbstractSourceBase implements SupportDatabase, SourceMarker {
}
