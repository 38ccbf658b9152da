package app.core;

import android.media.MediaCodec;

/**
 * Sentry replay's video encoder (SimpleVideoEncoder) as its video format reads it (SwitchTask,
 * case 19): the muxer config (io.sentry.android.replay.video.a_2), the options (io.sentry.x1) and
 * the codec.
 */
public final class VideoEncoderState {
    public final Object muxerConfig;
    public final Object options;
    public final Object mediaCodec;

    public VideoEncoderState(io.sentry.x1 options, io.sentry.android.replay.video.a_2 muxerConfig, MediaCodec mediaCodec) {
        this.options = options;
        this.muxerConfig = muxerConfig;
        this.mediaCodec = mediaCodec;
    }
}
