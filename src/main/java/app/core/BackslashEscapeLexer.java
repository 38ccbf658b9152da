/*
 * Lexes what follows a backslash. A following newline becomes a line-break token, and a following
 * character that ESCAPABLE matches becomes a one-character token. Anything else yields a plain
 * backslash symbol.
 */
package app.core;

import java.util.regex.Pattern;

public final class BackslashEscapeLexer extends BaseLexer {
    public static final Pattern ESCAPABLE = SpecialChars.escapable;

    @Override
    public final char escapeChar() {
        return '\\';
    }

    @Override
    public final Node nextToken() {
        // Steps past the backslash, so position is expected to sit on it when this is called.
        this.position++;
        if (currentChar() == '\n') {
            LineBreak lineBreak = new LineBreak();
            this.position++;
            return lineBreak;
        }
        if (this.position < this.input.length()) {
            String peek = this.input.substring(this.position, this.position + 1);
            if (ESCAPABLE.matcher(peek).matches()) {
                SpecialChars specialChars = (SpecialChars) this.kind;
                String substring = this.input.substring(this.position, this.position + 1);
                specialChars.getClass();
                CharToken command = new CharToken(substring);
                this.position++;
                return command;
            }
        }
        // The position is left on the character after the backslash, so that character is lexed
        // normally on the next call.
        return symbol("\\");
    }
}
