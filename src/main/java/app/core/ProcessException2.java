/*
 * Checked exception that carries only a message, with no cause.
 */
package app.core;

public final class ProcessException2 extends Exception {
    public ProcessException2(String str) {
        super(str);
    }
}
