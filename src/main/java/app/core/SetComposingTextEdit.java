package app.core;

/** Compose's SetComposingTextCommand: replace the composing text, with the cursor placed relative to it. */
public final class SetComposingTextEdit implements TextEditCommand {
    public final TextEditCommand.Annotated annotated;
    public final int newCursorPosition;

    public SetComposingTextEdit(TextEditCommand.Annotated annotated, int newCursorPosition) {
        this.annotated = annotated;
        this.newCursorPosition = newCursorPosition;
    }
}
