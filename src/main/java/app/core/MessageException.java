/*
 * Exception whose constructor rejects a null message after handing it to the base class.
 */
package app.core;

public class MessageException extends ExceptionBase {
    public MessageException(String message, int variant) {
        super(message);
        NullChecks.checkNotNullParameter(message, "message");
    }
}
