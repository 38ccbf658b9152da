package app.core;

/** A clickable modifier node (Compose's ClickableNode). */
public final class ClickableNode extends ClickableNodeBase {
    public ClickableNode(boolean enabled, NoArgFunction onClick) {
        super(enabled, onClick);
    }
}
