package app.core;

/** Whether something is still live (ModelFlagAdapter: whether a modifier node is attached). */
public interface ActiveCheck {
    boolean isActive();
}
