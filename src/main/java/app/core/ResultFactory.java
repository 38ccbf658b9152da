package app.core;

/**
 * Builds a result object from a session, a request and an int.
 */
public interface ResultFactory {
    Object create(Session session, Request2 request2, int i);
}
