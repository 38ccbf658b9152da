/*
 * Checked exception that wraps a cause; DEFAULT_CODE is always zero.
 */
package app.core;

public final class WrappedException2 extends Exception {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    public WrappedException2(Throwable th) {
        super(th);
    }
}
