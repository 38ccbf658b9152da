/*
 * A contract for handling messages of one type as untyped objects, covering construction, parsing
 * and merging, serialization and sizing, equality and hashing, and freezing.
 */
package app.core;

import java.io.IOException;

public interface MessageSchema {
    boolean equalsMessage(Object message, Object other);

    int getSerializedSize(Object message);

    int hashCodeOf(Object message);

    boolean isInitialized(Object message);

    void makeImmutable(Object message);

    void mergeFrom(Object message, Object other);

    /**
     * Parses the bytes from position up to limit into message; parse errors are thrown as
     * ProtocolParseException.
     */
    void mergeFromBytes(Object message, byte[] data, int position, int limit, ParseRegisters registers) throws ProtocolParseException;

    void mergeFromStream(Object message, Canvas4 input, ExtensionRegistry extensionRegistry) throws ProtocolParseException;

    Object newInstance();

    void writeTo(Object message, MessageWriter encoder) throws IOException;
}
