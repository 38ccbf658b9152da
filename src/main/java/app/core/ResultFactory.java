package app.core;

/**
 * Builds a result object from a session, a request and an int.
 */
public interface ResultFactory {
    Object create(Session session, Request2 request2, int i);

    /** Kotlin's Result.failure under the name the font resolver (MultiActionLambda 27) calls it: the exception held as a result. */
    static Object failure(Throwable exception) {
        return new ResultFailure(exception);
    }
}
