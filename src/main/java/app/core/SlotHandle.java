package app.core;

/** A precomposed slot of a subcompose layout, disposed when its key is no longer in use. */
public interface SlotHandle {
    void dispose();
}
