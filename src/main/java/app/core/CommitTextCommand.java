/*
 * An edit command that puts text into an EditingBuffer, replacing the active composition if there
 * is one and the selection otherwise. It then collapses the selection to a cursor placed relative
 * to the inserted text, clamped to the buffer. Equality and hashing use only the plain text and
 * newCursorPosition.
 */
package app.core;

public final class CommitTextCommand implements EditCommand {

    @Override
    public final String toString() {
        return "CommitTextCommand(text='" + editable.text + "', newCursorPosition=" + newCursorPosition + ')';
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof CommitTextCommand)) return false;
        if (!Intrinsics.areEqual(editable.text, ((CommitTextCommand)object).editable.text)) return false;
        return newCursorPosition == ((CommitTextCommand) object).newCursorPosition;
    }

    public final AnnotatedText editable;
    public final int newCursorPosition;

    public CommitTextCommand(AnnotatedText text, int cursorPosition) {
        editable = text;
        newCursorPosition = cursorPosition;
    }

    public CommitTextCommand(String text, int cursorPosition) {
        this(new AnnotatedText(6, text, null), cursorPosition);
    }

    @Override
    public final int hashCode() {
        return editable.text.hashCode() * 31 + newCursorPosition;
    }

    @Override
    public final void execute(EditingBuffer editingBuffer) {
        // compositionStart of -1 means there is no composition, so the selection is replaced
        // instead.
        byte hasComposition = editingBuffer.compositionStart != -1 ? (byte) 1 : 0;
        if (hasComposition != 0) {
            editingBuffer.replace(editingBuffer.compositionStart, editingBuffer.compositionEnd, this.editable.text);
        } else {
            int start = editingBuffer.selectionStart;
            editingBuffer.replace(start, editingBuffer.selectionEnd, this.editable.text);
        }
        // A positive value counts from the end of the inserted text, and zero or below counts back
        // from its start. For "abc" ending at 10: 1 gives 10, 0 gives 7, -2 gives 5.
        int cursorPosition = this.newCursorPosition;
        int selectionStart = editingBuffer.selectionStart;
        int cursor = editingBuffer.selectionEnd;
        byte collapsed = (byte) (selectionStart == cursor ? 1 : 0);
        // If the replace left a non-collapsed selection, the base becomes -1 instead of the
        // selection end.
        cursor = collapsed != 0 ? cursor : -1;
        if (cursorPosition > 0) {
            cursorPosition = (cursor + cursorPosition) - 1;
        } else {
            cursorPosition = (cursor + cursorPosition) - this.editable.text.length();
        }
        // Clamping to [0, length] makes an out-of-range request land at the nearest end of the
        // text.
        int intValue = PlayerHolder3.coerceIn(cursorPosition, 0, ((TextHolder) editingBuffer.textBuffer).length());
        editingBuffer.setSelection(intValue, intValue);
    }
}
