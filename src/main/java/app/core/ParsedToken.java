/*
 * Immutable record of one token: its delimiter, its FontEntry parser, its position and its
 * GlyphStyle type.
 */
package app.core;

public final class ParsedToken {
    public final char delimiter;
    public final FontEntry parser;
    public final int position;
    public final GlyphStyle tokenType;

    public ParsedToken(char delimiter, FontEntry parser, int position, GlyphStyle tokenType) {
        this.parser = parser;
        this.position = position;
        this.delimiter = delimiter;
        this.tokenType = tokenType;
    }
}
