package app.core;

public final class TextElement extends Node {
    public String text;

    @Override
    public final void accept(Visitor visitor) {
        // Double dispatch: calls the visitor's overload for TextElement.
        visitor.visit(this);
    }
}
