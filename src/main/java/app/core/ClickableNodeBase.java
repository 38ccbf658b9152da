package app.core;

/** A clickable modifier node's state: whether it takes clicks, and what a click runs. */
public abstract class ClickableNodeBase {
    public boolean enabled;
    public NoArgFunction onClick;

    protected ClickableNodeBase(boolean enabled, NoArgFunction onClick) {
        this.enabled = enabled;
        this.onClick = onClick;
    }
}
