package app.core;

/** A scheduled task that can be disposed of (RxJava's Disposable). */
public interface TaskHandle {
    void dispose();
}
