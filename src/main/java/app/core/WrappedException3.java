/*
 * Checked exception that wraps a cause and adds nothing else.
 */
package app.core;

public final class WrappedException3 extends Exception {
    public WrappedException3(Throwable cause) {
        super(cause);
    }
}
