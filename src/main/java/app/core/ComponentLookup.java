package app.core;

/** Firebase's ComponentContainer under its R8 name (the components a factory looks its dependencies up in). */
public interface ComponentLookup extends com.google.firebase.components.ComponentContainer {
}
