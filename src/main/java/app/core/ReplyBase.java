package app.core;

/**
 * Abstract base holding a ChargeItemBinding message and DataSource state; subclasses supply
 * getLabel.
 */
public abstract class ReplyBase {
    public ChargeItemBinding message;
    public DataSource state;

    public abstract String getLabel();
}
