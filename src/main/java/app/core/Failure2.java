/*
 * Wraps a throwable as a serializable value. Two wrappers are equal when their throwables compare
 * equal, and the hash follows the throwable.
 */
package app.core;

import java.io.Serializable;

public final class Failure2 implements Serializable {

    public final Throwable exception;

    public Failure2(Throwable exception) {
        // The exception is checked here because hashCode and toString use it without a null test.
        Checks.checkParameter(exception, "exception");
        this.exception = exception;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Failure2) {
            return Checks.areEqual(this.exception, ((Failure2) obj).exception);
        }
        return false;
    }

    public final int hashCode() {
        return this.exception.hashCode();
    }

    public final String toString() {
        return "Failure(" + this.exception + ')';
    }
}
