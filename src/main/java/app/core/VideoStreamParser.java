/*
 * Splits an MPEG-2 video elementary stream into samples for a TX1 output. i must run first to set
 * trackId and output. d forwards every byte to the output and scans for start codes. It builds the
 * format once from the first sequence header and its extension, if present, and hands user-data
 * units to the optional dataSink. It commits a sample each time a picture or sequence-header start
 * code ends the previous one. h supplies the next sample's timestamp, g commits the last sample
 * when finishing, and f resets scanning and timing state.
 */
package app.core;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

import app.core.Ac0;
import app.core.I22;
import app.core.N60;
import app.core.Qr;
import app.core.TX1;
import app.core.bW0;
import app.core.dd1;
import app.core.l60;
import app.core.tW;
import app.core.tl0;
import app.core.vf0;
import app.core.wf0;
import app.core.x20;

public final class VideoStreamParser implements x20 {
    // Frame rates indexed by the frame rate code minus one.
    public static final double[] FRAME_RATES = {23.976023976023978d, 24.0d, 25.0d, 29.97002997002997d, 30.0d, 50.0d, 59.94005994005994d, 60.0d};
    /**
     * Total bytes passed to d since the last f. Sample sizes and start offsets are derived from
     * it.
     */
    public long byteCount;
    public final tW dataSink;
    /**
     * Microseconds per frame, taken from the sequence header. It steps timestamps forward when h
     * supplied none.
     */
    public long frameDurationUs;
    /**
     * -9223372036854775807L marks an unknown time, both here and in presentationTimeUs.
     */
    public long pendingTimestampUs;
    public long pictureStartOffset;
    public long presentationTimeUs;
    public boolean sequenceHeaderParsed;
    public final tl0 sequenceHeaderBuffer;
    /**
     * False until the first picture or sequence-header code. It lets that first code open a sample
     * even though no picture came before it.
     */
    public boolean sequenceHeaderSeen;
    /**
     * Passed to Qr.I on every call and cleared through Qr.B in f, so scanning state carries across
     * chunks until a reset.
     */
    public final boolean[] startCodeState;
    public String trackId;
    public TX1 output;
    public boolean gopSeen;
    /**
     * True when the open sample began at a picture code (0). A sequence header sets it to false,
     * so a picture that follows the header stays in the same sample.
     */
    public boolean pictureStarted;
    public final dd1 userDataBuffer;
    public final l60 userDataReader;

    public VideoStreamParser(final tW dataSink) {
        this.dataSink = dataSink;
        this.startCodeState = new boolean[4];
        final tl0 sequenceHeaderBuffer = new tl0();
        sequenceHeaderBuffer.d = new byte[128];
        this.sequenceHeaderBuffer = sequenceHeaderBuffer;
        if (dataSink != null) {
            // User data is collected only when a dataSink exists. The reader is built with 178,
            // the MPEG-2 user-data start code (0xB2).
            this.userDataReader = new l60(178);
            this.userDataBuffer = new dd1();
        } else {
            this.userDataReader = null;
            this.userDataBuffer = null;
        }
        this.pendingTimestampUs = -9223372036854775807L;
        this.presentationTimeUs = -9223372036854775807L;
    }

    @Override
    public final void d(final dd1 source) {
        Qr.z(this.output);
        int position = source.b;
        final int limit = source.c;
        final byte[] data = source.a_4;
        this.byteCount += source.a();
        // Every byte goes to the output at once. Sample boundaries are declared later, through
        // output.c, as a size and an offset.
        this.output.a(source.a(), source);
        while (true) {
            // A result equal to limit means no further start code in this chunk and ends the loop.
            final int startCodeOffset = Qr.I(data, position, limit, startCodeState);
            final tl0 sequenceHeaderBuffer = this.sequenceHeaderBuffer;
            final l60 userDataReader = this.userDataReader;
            // The remaining bytes belong to whatever unit is open. They go to the header buffer
            // only until the format has been parsed.
            if (startCodeOffset == limit) {
                if (!this.sequenceHeaderParsed) {
                    sequenceHeaderBuffer.a(position, limit, data);
                }
                if (userDataReader != null) {
                    userDataReader.a(position, limit, data);
                    return;
                }
                return;
            }
            else {
                final byte[] currentData = source.a_4;
                // startCodeOffset points at the three-byte 00 00 01 prefix, and the code value is
                // the byte after it. Scanning resumes from here.
                final int nextPosition = startCodeOffset + 3;
                final int startCodeValue = currentData[nextPosition] & 0xFF;
                // Negative when the prefix began in the previous chunk. Its magnitude is the
                // number of prefix bytes already given to the buffers, and those bytes are then
                // subtracted.
                final int bytesBeforeStartCode = startCodeOffset - position;
                final boolean sequenceHeaderParsed = this.sequenceHeaderParsed;
                int bytesAlreadyPassed = 0;
                if (!sequenceHeaderParsed) {
                    if (bytesBeforeStartCode > 0) {
                        sequenceHeaderBuffer.a(position, startCodeOffset, data);
                    }
                    if (bytesBeforeStartCode < 0) {
                        bytesAlreadyPassed = -bytesBeforeStartCode;
                    }
                    // While a header is being collected, the next start code decides whether it is
                    // complete.
                    if (sequenceHeaderBuffer.c) {
                        final int length = sequenceHeaderBuffer.a -= bytesAlreadyPassed;
                        // The header is finished unless no extension has been taken yet and this
                        // code is the sequence extension (181, 0xB5). In that case collection
                        // continues through the extension.
                        if (sequenceHeaderBuffer.b != 0 || startCodeValue != 181) {
                            sequenceHeaderBuffer.c = false;
                            final String trackId = this.trackId;
                            Objects.requireNonNull(trackId);
                            final byte[] copy = Arrays.copyOf((byte[]) sequenceHeaderBuffer.d, length);
                            // The first four bytes are the start code, so width and height are 12
                            // bits each from bytes 4 to 6. Example: 0x2D 0x02 0x40 gives width
                            // 0x2D0 = 720 and height 0x240 = 576.
                            final int widthHigh = copy[4] & 0xFF;
                            final int sizeByte = copy[5];
                            final int heightLow = copy[6] & 0xFF;
                            final int width = (sizeByte & 0xFF) >> 4 | widthHigh << 4;
                            final int height = ((sizeByte & 0xF) << 8 | heightLow);
                            // Codes 2, 3 and 4 are the display ratios 4:3, 16:9 and 2.21:1. Pixel
                            // ratio is display ratio times height over width; for example, 720x576
                            // with code 2 gives 2304 / 2160, about 1.067. Any other code leaves
                            // 1.0.
                            final int aspectRatioCode = (copy[7] & 0xF0) >> 4;
                            float pixelRatio = 1.0f;
                            computeRatio: {
                                float ratioNumerator = 0.0f;
                                if (aspectRatioCode != 2) {
                                    if (aspectRatioCode != 3) {
                                        if (aspectRatioCode != 4) {
                                            break computeRatio;
                                        }
                                        ratioNumerator = (float)(height * 121);
                                        pixelRatio = (float)(width * 100);
                                    }
                                    else {
                                        ratioNumerator = (float)(height * 16);
                                        pixelRatio = (float)(width * 9);
                                    }
                                    pixelRatio = ratioNumerator / pixelRatio;
                                }
                                else {
                                    pixelRatio = (float)(height * 4) / (width * 3);
                                }
                            }
                            final vf0 format = new vf0();
                            format.a_4 = trackId;
                            format.n = bW0.m("video/mpeg2");
                            format.u = width;
                            format.v = height;
                            format.y = pixelRatio;
                            format.q = Collections.singletonList(copy);
                            final wf0 builtFormat = new wf0(format);
                            // Frame-rate codes 1 to 8 index FRAME_RATES. Any other code leaves
                            // durationUs at 0.
                            final int frameRateIndex = (copy[7] & 0xF) - 1;
                            long durationUs = 0L;
                            if (frameRateIndex >= 0 && frameRateIndex < 8) {
                                double frameRate = VideoStreamParser.FRAME_RATES[frameRateIndex];
                                // The byte 9 places past the extension's start holds
                                // frame_rate_extension_n (bits 6-5) and _d (bits 4-0). When the
                                // two differ, the rate is scaled by (n + 1) / (d + 1).
                                final int extension = (copy[sequenceHeaderBuffer.b + 9] & 0xFF);
                                final int extensionNumerator = (extension & 0x60) >> 5;
                                final int extensionDenominator = extension & 0x1F;
                                if (extensionNumerator != extensionDenominator) {
                                    frameRate *= (extensionNumerator + 1.0d) / (extensionDenominator + 1);
                                }
                                // Example: code 4 (29.97) with equal extension fields gives
                                // 1000000 / 29.97, about 33366 µs.
                                durationUs = (long)(1000000.0 / frameRate);
                            }
                            final Pair<wf0, Long> formatAndDuration = Pair.create(builtFormat, durationUs);
                            this.output.e((wf0) formatAndDuration.first);
                            this.frameDurationUs = (Long) formatAndDuration.second;
                            this.sequenceHeaderParsed = true;
                        }
                        else {
                            // The length collected so far, which is where the extension starts, is
                            // stored in b. The copy later reads byte b + 9 from it.
                            sequenceHeaderBuffer.b = length;
                            sequenceHeaderBuffer.a(0, 3, tl0.e);
                        }
                    }
                    else {
                        // 179 (0xB3) is the sequence-header code, and collection starts here.
                        if (startCodeValue == 179) {
                            sequenceHeaderBuffer.c = true;
                        }
                        sequenceHeaderBuffer.a(0, 3, tl0.e);
                    }
                }
                int userDataPassed = bytesAlreadyPassed;
                if (userDataReader != null) {
                    if (bytesBeforeStartCode > 0) {
                        // userDataPassed is the count handed to e: 0 once new bytes have been
                        // added, otherwise the number of prefix bytes that came from the previous
                        // chunk.
                        userDataReader.a(position, startCodeOffset, data);
                        userDataPassed = 0;
                    }
                    else {
                        userDataPassed = -bytesBeforeStartCode;
                    }
                    if (userDataReader.e(userDataPassed)) {
                        // When e returns true, the length from Qr.y0 over the reader's f array is
                        // used to load userDataBuffer through G. The buffer then goes to
                        // dataSink.k with the current presentation time.
                        final int unescapedLength = Qr.y0(userDataReader.c, (byte[]) userDataReader.f);
                        final int ignored = I22.a_4;
                        final dd1 userDataBuffer = this.userDataBuffer;
                        userDataBuffer.G(unescapedLength, (byte[]) userDataReader.f);
                        this.dataSink.k(this.presentationTimeUs, userDataBuffer);
                    }
                    // A new unit is opened with h(178) only when the code is 178 and the byte just
                    // before it is 1, the last byte of the prefix.
                    if (startCodeValue == 178 && source.a_4[startCodeOffset + 2] == 1) {
                        userDataReader.h(startCodeValue);
                    }
                }
                // Only picture (0) and sequence-header (179) codes close a sample. A GOP code
                // (184, 0xB8) only sets gopSeen, which is sent as flag 1 when the sample is
                // committed.
                if (startCodeValue != 0 && startCodeValue != 179) {
                    if (startCodeValue == 184) {
                        this.gopSeen = true;
                    }
                }
                else {
                    // The bytes of this chunk from the start code onward belong to the next
                    // sample.
                    final int bytesAfterStartCode = limit - startCodeOffset;
                    if (this.pictureStarted && this.sequenceHeaderParsed && this.presentationTimeUs != -9223372036854775807L) {
                        // Example: pictureStartOffset 1000, byteCount 5000 and 200 bytes after the
                        // start code commit a 3800-byte sample, with 200 passed as the trailing
                        // count.
                        this.output.c(this.presentationTimeUs, this.gopSeen ? 1 : 0, (int)(this.byteCount - this.pictureStartOffset) - bytesAfterStartCode, bytesAfterStartCode, null);
                    }
                    // A sequence header sets pictureStarted to false, so a picture that follows it
                    // does not open a second sample, and the header and picture share one sample.
                    if (!this.sequenceHeaderSeen || this.pictureStarted) {
                        this.pictureStartOffset = this.byteCount - bytesAfterStartCode;
                        long pendingTimestampUs;
                        // Timestamp order: the value from h first, then the previous time plus
                        // frameDurationUs (for example 40000 + 40000 = 80000), otherwise unknown.
                        if ((pendingTimestampUs = this.pendingTimestampUs) == -9223372036854775807L) {
                            if (this.presentationTimeUs != -9223372036854775807L) {
                                pendingTimestampUs = this.presentationTimeUs + this.frameDurationUs;
                            }
                            else {
                                pendingTimestampUs = -9223372036854775807L;
                            }
                        }
                        this.presentationTimeUs = pendingTimestampUs;
                        this.gopSeen = false;
                        this.pendingTimestampUs = -9223372036854775807L;
                        this.sequenceHeaderSeen = true;
                    }
                    boolean pictureStarted;
                    if (startCodeValue == 0) {
                        pictureStarted = true;
                    }
                    else {
                        pictureStarted = false;
                    }
                    this.pictureStarted = pictureStarted;
                }
                position = nextPosition;
            }
        }
    }

    @Override
    public final void f() {
        // sequenceHeaderParsed, pictureStarted and gopSeen are left as they are, so a format that
        // was already emitted is not parsed again after this reset.
        Qr.B(this.startCodeState);
        final tl0 sequenceHeaderBuffer = this.sequenceHeaderBuffer;
        sequenceHeaderBuffer.c = false;
        sequenceHeaderBuffer.a = 0;
        sequenceHeaderBuffer.b = 0;
        final l60 userDataReader = this.userDataReader;
        if (userDataReader != null) {
            userDataReader.g();
        }
        this.byteCount = 0L;
        this.sequenceHeaderSeen = false;
        this.pendingTimestampUs = -9223372036854775807L;
        this.presentationTimeUs = -9223372036854775807L;
    }

    @Override
    public final void g(final boolean finish) {
        Qr.z(this.output);
        if (finish) {
            // When finishing, the open sample is passed to output.c with every byte since
            // pictureStartOffset and a trailing count of 0.
            this.output.c(this.presentationTimeUs, this.gopSeen ? 1 : 0, (int)(this.byteCount - this.pictureStartOffset), 0, null);
        }
    }

    @Override
    public final void h(final int flags, final long pendingTimestampUs) {
        // The flags argument is ignored. d consumes the timestamp when it opens the next sample,
        // then sets it back to unknown.
        this.pendingTimestampUs = pendingTimestampUs;
    }

    @Override
    public final void i(final N60 container, final Ac0 trackIdGenerator) {
        // trackId is read from e after the generator's a and c calls. d requires trackId to be
        // non-null once a header is parsed, so i must run before d.
        trackIdGenerator.a();
        trackIdGenerator.c();
        this.trackId = (String)trackIdGenerator.e;
        trackIdGenerator.c();
        // The result of container.H, called with the generator's c and 2, is the output that d and
        // g write to. The optional sink is given the same container and generator through l.
        this.output = container.H(trackIdGenerator.c, 2);
        final tW dataSink = this.dataSink;
        if (dataSink != null) {
            dataSink.l(container, trackIdGenerator);
        }
    }
}
