/*
 * Subtype of ClosableStream that declares no members of its own.
 */
package unnamed;

public interface SortedMarker extends ClosableStream {
}
