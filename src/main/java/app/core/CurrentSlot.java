package app.core;

/** A slot of the current value that an effect clears when it leaves (DeferredAction kind 6). */
public class CurrentSlot {
    public Object current;
}
