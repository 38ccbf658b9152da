package app.core;

/**
 * A resource that can be disposed of (RxJava's Disposable).
 */
public interface Disposable {
    void dispose();

    boolean isDisposed();
}
