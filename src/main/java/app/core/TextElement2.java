package app.core;

import org.commonmark.node.CustomNode;
import org.commonmark.node.Visitor;

public final class TextElement2 extends CustomNode
{
    public String text;

    /**
     * Passes itself to the visitor's visit method.
     */
    @Override
    public final void accept(final Visitor visitor) {
        visitor.visit(this);
    }
}
