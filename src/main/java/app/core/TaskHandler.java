package app.core;

/** Firebase's ComponentFactory under its R8 name: builds a component from the container it is handed. */
public interface TaskHandler {
    Object register(ComponentLookup componentLookup);
}
