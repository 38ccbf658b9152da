package app.core;

/**
 * Requests in flight by key (Firebase Messaging's request deduplicator, which the library keeps
 * package-private): a request's continuation (ActionDispatcher3) removes its key, under this
 * object's lock, once it completes.
 */
public final class PendingRequests {
    public final RequestMap<String, Object> requests = new RequestMap<>();
}
