package io.sentry.android.replay.video;

/**
 * The R8 name the app's code calls Sentry replay's MuxerConfig by, read through R8's field names
 * (SwitchTask, case 19): b and c the recording's width and height, d its frame rate, e its bit rate,
 * f the video's MIME type.
 */
public final class a_2 {
    public final int b;
    public final int c;
    public final int d;
    public final int e;
    public final String f;

    public a_2(MuxerConfig config) {
        this.b = config.getRecordingWidth();
        this.c = config.getRecordingHeight();
        this.d = config.getFrameRate();
        this.e = config.getBitRate();
        this.f = config.getMimeType();
    }
}
