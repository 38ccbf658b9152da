package app.core;

/** Who holds MultiHolder's lock (runLocked records it). */
public interface LockOwner {
}
