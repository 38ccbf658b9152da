package app.core;

/** Holds the current value that an effect sets and clears when it leaves (DeferredAction kind 5). */
public class CurrentHolder {
    public Object current;
}
