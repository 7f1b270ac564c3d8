// Stand-in for the library companion objects R8 left under this name (read only to load their
// class: MediaType's, the log redactor's).
package unnamed;

public final class TextPattern {
}
