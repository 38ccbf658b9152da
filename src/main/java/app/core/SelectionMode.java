/*
 * Three modes, None, Selection and Cursor, with ordinals 0, 1 and 2.
 */
package app.core;

public enum SelectionMode {
    None,
    Selection,
    Cursor;

    SelectionMode() {
    }
}
