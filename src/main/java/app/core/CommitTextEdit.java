package app.core;

/** Compose's CommitTextCommand: commit the text, with the cursor placed relative to it. */
public final class CommitTextEdit implements TextEditCommand {
    public final TextEditCommand.Annotated annotated;
    public final int newCursorPosition;

    public CommitTextEdit(TextEditCommand.Annotated annotated, int newCursorPosition) {
        this.annotated = annotated;
        this.newCursorPosition = newCursorPosition;
    }
}
