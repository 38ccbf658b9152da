/*
 * Cancellation exception that records the Qx0 job it came from and an optional cause. Instances
 * compare equal by message, job and cause.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class Rx0 extends CancellationException {
    public final transient Qx0 a_4;

    public Rx0(String str, Throwable th, Qx0 job) {
        super(str);
        this.a_4 = job;
        if (th != null) {
            initCause(th);
        }
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof Rx0) {
                Rx0 other = (Rx0) obj;
                if (Intrinsics.areEqual(other.getMessage(), getMessage()) && Intrinsics.areEqual(other.a_4, this.a_4) && Intrinsics.areEqual(other.getCause(), getCause())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Skips stack capture and sets an empty trace, which keeps creating this exception cheap.
     */
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public final int hashCode() {
        String message = getMessage();
        // hashCode fails on a null message or null job, even though equals accepts either being
        // null.
        Intrinsics.checkNotNull(message);
        int hash = (this.a_4.hashCode() + (message.hashCode() * 31)) * 31;
        Throwable cause = getCause();
        return hash + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return super.toString() + "; job=" + this.a_4;
    }
}
