/*
 * Decodes GIF data arriving as an InputStream by reading the whole stream into memory and passing
 * the bytes, wrapped in a ByteBuffer, to the buffer-based decoder. handles() screens the input
 * first. It rejects the stream when animation is disabled in the options; otherwise it asks the
 * header parsers, using the shared byte pool, whether the stream is a GIF.
 */
package app.core;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class GifStreamDecoder implements DataDecoder {
    public final DataDecoder bitmapDecoder;
    public final List parsers;
    public final BytePool arrayPool;

    public GifStreamDecoder(ArrayList parsers, BufferGifDecoder decoder, BytePool pool) {
        this.parsers = parsers;
        this.bitmapDecoder = decoder;
        this.arrayPool = pool;
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions z) throws IOException {
        InputStream s = (InputStream) obj;
        // True only when disableAnimation is false and the parsers report GIF. With animation
        // disabled, the stream is never probed.
        return !((Boolean)z.get(GifDecodeOptions.disableAnimation)) && ImageTypeResolver.getType(parsers, s, arrayPool) == ImageHeaderParser$ImageType.GIF;
    }

    @Override
    public final DecodedResource decode(Object obj, int i, int i1, DecodeOptions z) throws IOException {
        InputStream s = (InputStream) obj;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        byte[] bArr = null;
        try {
            // The stream is copied in 16 KiB chunks until read returns -1, so a stream of any
            // length ends up fully buffered.
            byte[] buffer = new byte[16384];
            while (true) {
                int read = s.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
            // bArr is set only after the whole stream is read; an IOException part-way leaves it
            // null.
            bArr = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // 5 is Log.WARN, so the call below runs only when the "StreamGifDecoder" tag is
            // loggable at warning level.
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                io.sentry.android.core.r.s("StreamGifDecoder", "Error reading data from stream", e);
            }
        }
        byte[] byteArray = bArr;
        if (byteArray == null) {
            // A failed read gives null rather than a partial image.
            return null;
        }
        ByteBuffer wrap = ByteBuffer.wrap(byteArray);
        // Width, height and options pass through unchanged to the buffer decoder.
        return this.bitmapDecoder.decode(wrap, i, i1, z);
    }
}
