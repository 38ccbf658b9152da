/*
 * A MessageException built from a message alone, with 0 passed as the second argument.
 */
package app.core;

public final class MessageException2 extends MessageException {
    public MessageException2(String str) {
        super(str, 0);
    }
}
