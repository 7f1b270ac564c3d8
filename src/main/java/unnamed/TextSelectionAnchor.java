/*
 * Which point of a text selection is meant: the cursor or one of the two selection ends.
 */
package unnamed;

public enum TextSelectionAnchor {
    Cursor,
    SelectionStart,
    SelectionEnd
}
