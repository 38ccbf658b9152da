package app.core;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * protobuf-lite's InvalidProtocolBufferException under the name UiHelpers' UTF-8 decoder throws;
 * invalidUtf8() gives the error for a malformed byte sequence.
 */
public class InvalidBufferException extends InvalidProtocolBufferException {
    public InvalidBufferException(String description) {
        super(description);
    }

    public static InvalidBufferException invalidUtf8() {
        return new InvalidBufferException("Protocol message had invalid UTF-8.");
    }
}
