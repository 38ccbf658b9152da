/*
 * Holds the char counts to delete before and after the selection, and prints them under Compose's
 * command name.
 */
package app.core;

/** Compose's DeleteSurroundingTextCommand: delete the chars before and after the selection. */
public final class DeleteSurroundingEdit implements TextEditCommand {
    /**
     * Counted in chars, unlike DeleteSurroundingCodePointsEdit, so a surrogate pair counts as two.
     */
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingEdit(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
    }

    @Override
    public String toString() {
        return "DeleteSurroundingTextCommand(lengthBeforeCursor=" + lengthBeforeCursor + ", lengthAfterCursor=" + lengthAfterCursor + ')';
    }
}
