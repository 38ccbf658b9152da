/*
 * Collects committed text line by line and, when composing finishes, stores the joined text in the
 * TextResult that createInputConnection returns. createSession matches a line made of exactly
 * indent '$' characters, with only spaces after them as reported by FirebaseHolder.skipChars, at a
 * depth below 4, and returns SessionResult(-1, -1, true) for it. Any other request falls back to
 * its original result.
 */
package app.core;

public final class TextLinesFormatter extends InputPlugin {
    public final TextResult result = new TextResult();
    public final StringBuilder buffer = new StringBuilder();
    public final int indent;

    public TextLinesFormatter(int indent) {
        this.indent = indent;
    }

    @Override
    public final void onCommitText(CharSequence charSequence) {
        // Every piece, the last included, is followed by a newline, so the stored text ends with
        // one.
        this.buffer.append(charSequence).append('\n');
    }

    @Override
    public final void onFinishComposing() {
        String text = this.buffer.toString();
        this.result.text = text;
    }

    @Override
    public final BlockNode createInputConnection() {
        return this.result;
    }

    @Override
    public final SessionResult createSession(SessionInput sessionInput) {
        SessionRequest sessionRequest = (SessionRequest) sessionInput;
        int start = sessionRequest.start;
        CharSequence text = sessionRequest.text;
        int length = text.length();
        if (sessionRequest.depth < 4) {
            int index = start;
            int count;
            // Count the run of '$' characters from the start position
            while (true) {
                if (index >= length) {
                    // Reaching the end means the rest of the text is all '$'. For example, "$$  "
                    // from 0 with indent 2 gives count 2, followed by spaces to the end.
                    count = length - start;
                    break;
                }
                if ('$' != text.charAt(index)) {
                    count = index - start;
                    break;
                }
                index++;
            }
            int indent = this.indent;
            // The count must equal indent exactly, so three '$' do not match an indent of 2.
            if (count == indent && FirebaseHolder.skipChars(' ', start + indent, length, text) == length) {
                return new SessionResult(-1, -1, true);
            }
        }
        return SessionResult.of(sessionRequest.original);
    }
}
