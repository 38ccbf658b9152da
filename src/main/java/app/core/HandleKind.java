package app.core;

/** Which of a text field's handles (Compose's Handle). */
public enum HandleKind {
    Cursor,
    SelectionStart,
    SelectionEnd
}
