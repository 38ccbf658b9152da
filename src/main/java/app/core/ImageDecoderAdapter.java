/*
 * Bridges animated image decoding to the platform ImageDecoder for two source kinds, chosen by
 * mode: a nonzero mode takes an InputStream and zero takes a ByteBuffer. handles accepts a source
 * only when its header parses as animated WebP, or as animated AVIF on API 31 and above. decode
 * then builds an ImageDecoder source from the same kind of input and passes it to
 * ListenerRegistration.decodeSource with the requested size and options.
 */
package app.core;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageDecoderAdapter implements ResourceDecoder {
    public final int mode;
    public final ListenerRegistration decoder;

    public ImageDecoderAdapter(int mode, ListenerRegistration decoder) {
        super();
        this.mode = mode;
        this.decoder = decoder;
    }

    @Override
    public final boolean handles(Object source, DecodeOptions options) throws IOException {
        // Stream sources also pass the registration's array pool to header parsing; buffer sources
        // use only the parsers.
        if (this.mode != 0) {
            ListenerRegistration registration = this.decoder;
            ImageHeaderParser.ImageType type = MiscUtils.getImageType((List) registration.parsers, (InputStream) source,
                    (ByteArrayPool) registration.arrayPool);
            return type == ImageHeaderParser.ImageType.ANIMATED_WEBP
                    || Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser.ImageType.ANIMATED_AVIF;
        }

        ImageHeaderParser.ImageType type = MiscUtils.getImageTypeFromBuffer((List) this.decoder.parsers, (ByteBuffer) source);
        return type == ImageHeaderParser.ImageType.ANIMATED_WEBP
                || Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser.ImageType.ANIMATED_AVIF;
    }

    @Override
    public final Resource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        ImageDecoder.Source decoderSource;
        if (this.mode != 0) {
            // The stream is first converted into a ByteBuffer, and the decoder source is built
            // from that buffer.
            decoderSource = ImageDecoder.createSource(StreamUtils.toByteBuffer((InputStream) source));
        } else {
            decoderSource = ImageDecoder.createSource((ByteBuffer) source);
        }

        return ListenerRegistration.decodeSource(decoderSource, width, height, options);
    }
}
