package app.core;

import app.core.pt;

public final class TextElement2 extends Node
{
    public String text;

    /**
     * Passes itself to the visitor's Y method.
     */
    @Override
    public final void accept(final pt visitor) {
        visitor.Y(this);
    }
}
