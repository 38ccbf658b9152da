package app.core;

/** A stack that an effect empties, entry by entry, when it leaves (DeferredAction kind 7). */
public interface StackOwner {
    int size();

    Object pop();
}
