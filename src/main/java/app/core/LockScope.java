package app.core;

/** What a block run under MultiHolder's lock (runLocked) is handed. */
public interface LockScope {
}
