package app.core;

/** Hears once that a scheduled task completed or was disposed of (RxJava's DisposableContainer.delete). */
public interface CompletionListener {
    void onComplete(CancellableTask task);
}
