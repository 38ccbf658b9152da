/*
 * NullPointerException subclass with constructors for no message and for a message.
 */
package app.core;

public final class NullCheckException extends NullPointerException {
    public NullCheckException() {
    }

    public NullCheckException(String str) {
        super(str);
    }
}
