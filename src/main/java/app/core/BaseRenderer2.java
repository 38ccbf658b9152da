/*
 * Base for a renderer of one track type that reads timed samples from a StreamSource.
 * replaceStream installs a stream with its formats and time offset. readSource pulls samples and
 * formats from that stream, shifts their times by the offset and tracks the furthest position
 * read. createException wraps errors together with the format support reported by the subclass,
 * while the on* methods are empty hooks for subclasses.
 */
package app.core;

public abstract class BaseRenderer2 implements ResultCallback10 {
    public SessionIdentity configuration;
    public int index;
    public PlayerTag playerTag;
    public ClockSource clock;
    public int state;
    public StreamSource stream;
    public ErrorInfo[] streamFormats;
    /**
     * Added to every sample time and format offset read from the current stream.
     */
    public long streamOffsetUs;
    public long startPositionUs;
    public boolean streamIsFinal;
    public boolean throwingException;
    public CapabilitiesListener capabilitiesListener;
    public final Object lock = new Object();
    public final int trackType;
    public final ClientOptions formatHolder;
    /**
     * Furthest sample time read so far, with the stream offset already applied; Long.MIN_VALUE
     * means unset, as after construction or after a flag-4 buffer.
     */
    public long readingPositionUs;
    public TimelineState timeline;

    public BaseRenderer2(int trackType) {
        this.trackType = trackType;
        formatHolder = new ClientOptions(10, false);
        readingPositionUs = Long.MIN_VALUE;
        timeline = TimelineState.EMPTY;
    }

    public int supportsMixedMimeTypeAdaptation() {
        return 0;
    }

    public final RendererException createPlaybackException(PlaybackException error, ErrorInfo format) {
        return createException(error, format, false, 4002);
    }

    /**
     * If supportsFormat itself calls this method, the throwingException guard skips the nested
     * support query and keeps 4, which prevents endless recursion. Only the low three bits of the
     * support value are kept, and a null format is always reported as 4.
     */
    public final RendererException createException(Exception error, ErrorInfo format, boolean isRecoverable, int errorCode) {
        int formatSupport = 4;
        if (format != null && !throwingException) {
            throwingException = true;
            try {
                formatSupport = supportsFormat(format) & 7;
            } catch (RendererException e) {
                // support cannot be determined; it is reported as 4
            } finally {
                throwingException = false;
            }
        }

        RendererException exception2 = new RendererException(1, error, errorCode, this.getName(), this.index, format, format == null ? 4 : formatSupport, isRecoverable);

        return exception2;
    }

    public void onInit() {
    }

    @Override
    public void handleMessage(int messageType, Object message) {
    }

    public MediaClock getMediaClock() {
        return null;
    }

    public final boolean hasNoSampleTimestamps() {
        return this.readingPositionUs == Long.MIN_VALUE;
    }

    public void onEnabled(boolean joining, boolean mayRenderStartOfStream) {
    }

    public void onStarted() {
    }

    public void onReset() {
    }

    public void onStopped() {
    }

    public void onReleased() {
    }

    public void onStreamChanged(ErrorInfo[] formats, long startPositionUs, long offsetUs, MediaSource mediaPeriodId) {
    }

    public final int readSource(ClientOptions formatHolder, DecoderInputBuffer buffer, int readFlags) {
        StreamSource source = this.stream;
        // Throws NullPointerException here if replaceStream has not installed a stream.
        source.getClass();
        int result = source.read(formatHolder, buffer, readFlags);
        if (result == -4) {
            if (buffer.hasFlag(4)) {
                readingPositionUs = Long.MIN_VALUE;

                // A flag-4 buffer resets the reading position; the result stays -4 only when
                // streamIsFinal is set and otherwise becomes -3.
                return this.streamIsFinal ? -4 : -3;
            }

            // The buffer's own time is shifted in place. Example: an offset of 1000 and a sample
            // time of 500 give 1500, and readingPositionUs rises to 1500 unless it was already
            // higher.
            long timeUs = buffer.timeUs += this.streamOffsetUs;
            this.readingPositionUs = Math.max(this.readingPositionUs, timeUs);
        } else if (result == -5) {
            ErrorInfo format = (ErrorInfo) formatHolder.data;
            format.getClass();
            long subsampleOffsetUs = format.subsampleOffsetUs;
            // Long.MAX_VALUE marks a format with no offset to shift; any other format is rebuilt
            // with the stream offset added.
            if (subsampleOffsetUs != Long.MAX_VALUE) {
                RequestBuilder formatBuilder = format.buildUpon();
                formatBuilder.timeoutMillis = subsampleOffsetUs + this.streamOffsetUs;
                formatHolder.data = formatBuilder.build();
            }
        }

        return result;
    }

    public final void replaceStream(ErrorInfo[] formats, StreamSource stream, long startPositionUs, long offsetUs, MediaSource mediaPeriodId) {
        Assert.checkState(!this.streamIsFinal);
        this.stream = stream;
        // Only an unset position is seeded from startPositionUs; a position already read is kept
        // across the stream change.
        if (this.readingPositionUs == Long.MIN_VALUE) {
            this.readingPositionUs = startPositionUs;
        }

        this.streamFormats = formats;
        this.streamOffsetUs = offsetUs;
        this.onStreamChanged(formats, startPositionUs, offsetUs, mediaPeriodId);
    }

    public final void reset() {
        Assert.checkState(this.state == 0);
        this.formatHolder.clear();
        this.onReset();
    }

    public void streamOffset(float volume, float speed) {
    }

    public abstract int supportsFormat(ErrorInfo format) throws RendererException;

    public abstract String getName();

    public abstract boolean isEnded();

    public abstract boolean isReady();

    public abstract void onDisabled();

    public abstract void onPositionReset(long positionUs, boolean joining);

    public abstract void render(long positionUs, long elapsedRealtimeUs) throws RendererException;
}
