/*
 * Checked exception built from a message alone or from a message and a cause.
 */
package app.core;

public final class SyncFailureException extends Exception {
    public SyncFailureException(String str) {
        super(str);
    }

    public SyncFailureException(String str, Throwable th) {
        super(str, th);
    }
}
