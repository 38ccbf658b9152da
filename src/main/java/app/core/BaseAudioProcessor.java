/*
 * Base for audio processors that separates format negotiation from buffer handling. configure
 * stores the requested format and asks the subclass's onConfigure for an output format; the
 * processor is active only when that result is not NOT_SET. Subclasses fill output through
 * replaceScratchBuffer, callers drain it with getOutput, and isEnded turns true once
 * queueEndOfStream was called and the last output was taken. flush keeps the configuration, while
 * reset also drops it and the scratch buffer, each calling its subclass hook last.
 */
package app.core;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {

    public ByteBuffer scratchBuffer;

    public AudioFormat requestedFormat;

    public AudioFormat activeFormat;

    /**
     * Both buffers start as the shared EMPTY_BUFFER, which getOutput and isEnded compare by
     * identity.
     */
    public ByteBuffer outputBuffer = scratchBuffer = AudioProcessor.EMPTY_BUFFER;

    public AudioFormat flushedInputFormat;

    public AudioFormat flushedOutputFormat;

    public boolean inputEnded;

    public BaseAudioProcessor() {
        AudioFormat notSet = AudioFormat.NOT_SET;
        requestedFormat = notSet;
        activeFormat = notSet;
        flushedInputFormat = notSet;
        flushedOutputFormat = notSet;
    }

    @Override
    public boolean isActive() {
        return activeFormat != AudioFormat.NOT_SET;
    }

    @Override
    public final AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        requestedFormat = inputAudioFormat;
        activeFormat = onConfigure(inputAudioFormat);
        return isActive() ? activeFormat : AudioFormat.NOT_SET;
    }

    @Override
    public final void queueEndOfStream() {
        inputEnded = true;
        onQueueEnd();
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer buffer = this.outputBuffer;
        // Hands each output buffer over once; a second call before new output returns
        // EMPTY_BUFFER.
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return buffer;
    }

    @Override
    public boolean isEnded() {
        return inputEnded && outputBuffer == AudioProcessor.EMPTY_BUFFER;
    }

    @Override
    public final void flush() {
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        inputEnded = false;
        // The flushed formats capture whatever configuration is current when flush runs.
        flushedInputFormat = requestedFormat;
        flushedOutputFormat = activeFormat;
        onFlush();
    }

    @Override
    public final void reset() {
        flush();
        scratchBuffer = AudioProcessor.EMPTY_BUFFER;
        requestedFormat = AudioFormat.NOT_SET;
        activeFormat = AudioFormat.NOT_SET;
        flushedInputFormat = AudioFormat.NOT_SET;
        flushedOutputFormat = AudioFormat.NOT_SET;
        onReset();
    }

    public abstract AudioFormat onConfigure(AudioFormat inputFormat) throws UnhandledAudioFormatException;

    public void onQueueEnd() {
    }

    public void onFlush() {
    }

    public void onReset() {
    }

    public final ByteBuffer replaceScratchBuffer(int size) {
        // Example: with capacity 4096, size 8192 allocates a new direct native-order buffer, while
        // size 1024 clears and reuses the old one, leaving its limit at the full capacity.
        if (scratchBuffer.capacity() < size) {
            scratchBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            scratchBuffer.clear();
        }
        outputBuffer = scratchBuffer;
        return outputBuffer;
    }

}
