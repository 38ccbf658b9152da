/*
 * Text node that reports no parent and builds its string through PathBuilder2 from a "TextChild:
 * '" prefix, its text and a closing quote.
 */
package app.core;

public final class TextChild extends ReplyBase implements TextContent {
    public String text;

    @Override
    public final TreeParent getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return PathBuilder2.build(new StringBuilder("TextChild: '"), this.text, "'");
    }
}
