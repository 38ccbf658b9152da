package app.core;

import java.io.ByteArrayOutputStream;

/** Collects bytes piece by piece; build gives all of them so far, in order. */
public final class ResultBuilder {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public void append(byte[] chunk, int offset, int length) {
        bytes.write(chunk, offset, length);
    }

    public byte[] build() {
        return bytes.toByteArray();
    }
}
