package app.core;

/**
 * R8's name of kotlin.Result as the app boxes it: a_4 is the value, or a Failure2 holding the
 * error.
 */
public final class nu1 {
    public final Object a_4;

    public nu1(Object value) {
        this.a_4 = value;
    }

    /** exceptionOrNull: the error that value holds, or null for a success. */
    public static Throwable a(Object value) {
        return value instanceof Failure2 ? ((Failure2) value).exception : null;
    }
}
