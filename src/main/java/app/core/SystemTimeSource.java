package app.core;

/**
 * media3's SeekMap.Unseekable under R8's name: a stream of the given duration (C.TIME_UNSET when
 * unknown) that can only be read from its start.
 */
public final class SystemTimeSource extends androidx.media3.extractor.SeekMap.Unseekable implements SeekMap {
    public SystemTimeSource(long durationUs) {
        super(durationUs);
    }
}
