/*
 * A final subclass of CodedException that only forwards an error id, an optional message and a
 * cause to the superclass constructors.
 */
package app.core;

public final class CodedException2 extends CodedException {
    public CodedException2(int errorId, String errorMessage, Throwable cause) {
        super(errorId, errorMessage, cause);
    }

    public CodedException2(int errorId, Throwable cause) {
        super(errorId, cause);
    }
}
