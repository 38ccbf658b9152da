/*
 * Audio processor that rebuilds each 16-bit PCM frame by picking input channels in the order given
 * by an index array. onConfigure checks the pending mapping against the input format and reports
 * the output format. onFlush promotes the pending mapping to the active one, and queueInput copies
 * samples using only the active mapping. onReset clears both arrays.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ChannelMapper extends BaseAudioProcessor {
    public int[] activeMapping;
    public int[] mapping;

    @Override
    public final void onFlush() {
        this.activeMapping = this.mapping;
    }

    @Override
    public final void onReset() {
        this.mapping = null;
        this.activeMapping = null;
    }

    @Override
    public final AudioFormat onConfigure(AudioFormat format) throws UnhandledAudioFormatException {
        int[] channels = this.mapping;
        // Without a mapping the processor stays inactive and reports NOT_SET.
        if (channels == null) {
            return AudioFormat.NOT_SET;
        }
        // Any encoding other than 2 is rejected, and queueInput reads every sample as a two-byte
        // short.
        if (format.encoding != 2) {
            throw new UnhandledAudioFormatException(format);
        }
        // The format counts as changed if the channel count differs or any channel moves. For
        // example, mapping {1,0} on stereo swaps channels and returns a new format, while {0,1} is
        // the identity and returns NOT_SET.
        boolean changed = format.channelCount != channels.length;
        int i = 0;
        while (i < channels.length) {
            int i2 = channels[i];
            // A mapping entry that points past the input's channels makes the format unusable.
            if (i2 >= format.channelCount) {
                throw new UnhandledAudioFormatException(format);
            }
            changed |= i2 != i;
            i++;
        }
        return changed ? new AudioFormat(format.sampleRate, channels.length, 2) : AudioFormat.NOT_SET;
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int[] channels = this.activeMapping;
        // Fails fast with a NullPointerException if no mapping has been activated by a flush.
        channels.getClass();
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // Output size is input frames times output frame size. For example, 400 bytes of stereo
        // input at 4 bytes per frame is 100 frames, and a one-channel mapping needs 100 * 2 = 200
        // bytes.
        ByteBuffer outputBuffer = replaceScratchBuffer(((limit - position) / this.flushedInputFormat.bytesPerFrame) * this.flushedOutputFormat.bytesPerFrame);
        while (position < limit) {
            for (int i : channels) {
                // Absolute read at the frame start plus the channel index times two bytes, so
                // reads never move the input position and channels can be repeated or reordered.
                outputBuffer.putShort(byteBuffer.getShort((i * 2) + position));
            }
            // Advance by the input frame size, which differs from the output frame size when the
            // channel count changes.
            position += this.flushedInputFormat.bytesPerFrame;
        }
        ((Buffer) byteBuffer).position(limit);
        ((Buffer) outputBuffer).flip();
    }
}
