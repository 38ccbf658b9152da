/*
 * Holds one selection edit command's start and end offsets; for example, start=2 and end=5 print
 * as SetSelectionCommand(start=2, end=5).
 */
package app.core;

/** Compose's SetSelectionCommand: select start..end. */
public final class SetSelectionEdit implements TextEditCommand {
    public final int start;
    public final int end;

    public SetSelectionEdit(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        return "SetSelectionCommand(start=" + start + ", end=" + end + ')';
    }
}
