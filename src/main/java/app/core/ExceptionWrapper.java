/*
 * A CodedException subclass that passes an int code and a cause straight to its parent.
 */
package app.core;

public final class ExceptionWrapper extends CodedException {
    public ExceptionWrapper(final int n, final Throwable t) {
        super(n, t);
    }
}
