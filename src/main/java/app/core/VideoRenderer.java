package app.core;

import android.view.Surface;

import androidx.media3.exoplayer.DecoderCounters;

/**
 * media3's video renderer under R8's names: the surface it draws to, its event dispatcher, whether
 * the first frame was reported, and its dropped buffer counts.
 */
public class VideoRenderer {
    public Surface outputSurface;
    public RendererEvents eventDispatcher;
    public boolean firstFrameReported;
    public final DecoderCounters decoderCounters = new DecoderCounters();

    /** Counts buffers dropped before decoding (input) and after it (decoder). */
    public void updateFrameCounts(int droppedInputBuffers, int droppedDecoderBuffers) {
        decoderCounters.droppedInputBufferCount += droppedInputBuffers;
        decoderCounters.droppedBufferCount += droppedDecoderBuffers;
    }
}
