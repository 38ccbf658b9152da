/*
 * Commonmark Text node with its own text field; visiting dispatches to the visitor's Text
 * overload.
 */
package app.core;

import org.commonmark.node.Text;
import org.commonmark.node.Visitor;

public final class TextElement extends Text {
    public String text;

    @Override
    public final void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
