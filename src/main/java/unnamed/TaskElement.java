/*
 * Marker type that is a ClosableStream and declares no members of its own.
 */
package unnamed;

public interface TaskElement extends ClosableStream {
}
