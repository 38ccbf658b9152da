/*
 * Hands a buffer straight to Glide's rewind and returns what it returns; never instantiated.
 */
package app.core;

import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

/** Glide's ByteBufferUtil.rewind. */
public final class BufferPositions {
    private BufferPositions() {
    }

    public static ByteBuffer rewind(ByteBuffer buffer) {
        return ByteBufferUtil.rewind(buffer);
    }
}
