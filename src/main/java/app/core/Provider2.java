package app.core;

/**
 * javax.inject.Provider, as the Dagger factories take their dependencies.
 */
public interface Provider2<T> extends javax.inject.Provider<T> {
}
