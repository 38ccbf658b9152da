/*
 * Holds the two counts of a delete-around-selection edit and prints them under Compose's command
 * name.
 */
package app.core;

/** Compose's DeleteSurroundingTextInCodePointsCommand: delete the code points before and after the selection. */
public final class DeleteSurroundingCodePointsEdit implements TextEditCommand {
    /**
     * Counted in code points, so a surrogate pair counts as one.
     */
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingCodePointsEdit(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
    }

    @Override
    public String toString() {
        // The text names Compose's command, not this class.
        return "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=" + lengthBeforeCursor + ", lengthAfterCursor=" + lengthAfterCursor + ')';
    }
}
