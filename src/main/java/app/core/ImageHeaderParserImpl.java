/*
 * Glide header parser that never identifies an image type and reads only the orientation through
 * ExifReader, either from a stream or from a byte buffer wrapped as one.
 */
package app.core;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class ImageHeaderParserImpl implements HeaderParser {
    @Override
    public final ImageHeaderParser$ImageType getType(ByteBuffer byteBuffer) {
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    @Override
    public final int getOrientation(ByteBuffer byteBuffer, BufferPool bufferPool) {
        AtomicReference atomicReference = BufferStreams.bufferRef;
        // The buffer is read through a stream wrapper, so both entry points share one code path.
        return getOrientationFromStream(new BufferInputStream(byteBuffer), bufferPool);
    }

    @Override
    public final ImageHeaderParser$ImageType getTypeFromStream(InputStream inputStream) {
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    @Override
    public final int getOrientationFromStream(InputStream inputStream, BufferPool bufferPool) {
        int orientation = new ExifReader(inputStream).readOrientation(1);
        // A result of 0 is reported as -1, Glide's value for an unknown orientation.
        return orientation == 0 ? -1 : orientation;
    }
}
