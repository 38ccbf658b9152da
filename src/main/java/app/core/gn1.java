package app.core;

/**
 * R8's name of javax.inject.Provider.
 */
public interface gn1<T> extends javax.inject.Provider<T> {
}
