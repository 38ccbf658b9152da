/*
 * An IllegalArgumentException whose text is built from one message key and its arguments.
 * getMessage formats with Locale.US, while getLocalizedMessage uses the device default locale, so
 * the two can differ.
 */
package app.core;

import java.util.ArrayList;
import java.util.Locale;

public class FormattedMessageException extends IllegalArgumentException {
    public final MessageBuilder messageBuilder = new MessageBuilder(0);

    public FormattedMessageException(MessageKey messageKey, Object... objArr) {
        ((ArrayList) this.messageBuilder.keys).add(messageKey);
        ((ArrayList) this.messageBuilder.arguments).add(ArrayUtils.asList(objArr));
    }

    @Override
    public final String getLocalizedMessage() {
        return this.messageBuilder.format(Locale.getDefault());
    }

    @Override
    public final String getMessage() {
        return this.messageBuilder.format(Locale.US);
    }
}
