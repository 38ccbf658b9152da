/*
 * Names the text position an operation targets: the cursor, the selection start or the selection
 * end.
 */
package app.core;

public enum SelectionTarget {
    Cursor,
    SelectionStart,
    SelectionEnd
}
