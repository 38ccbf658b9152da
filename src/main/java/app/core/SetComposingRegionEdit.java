/*
 * Holds one input-method edit command: the start and end offsets of the composing region, with a
 * toString in Compose's command format.
 */
package app.core;

/** Compose's SetComposingRegionCommand: mark start..end as the composing text. */
public final class SetComposingRegionEdit implements TextEditCommand {
    public final int start;
    public final int end;

    public SetComposingRegionEdit(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        return "SetComposingRegionCommand(start=" + start + ", end=" + end + ')';
    }
}
