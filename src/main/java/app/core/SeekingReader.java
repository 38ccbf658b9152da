package app.core;

/**
 * media3's Ogg seeker under R8's names: the seek map of the stream, the next read position for a
 * pending seek (-1 when none), and the start of a seek to a granule.
 */
public interface SeekingReader {
    SeekMap createTimeSource();

    long getDefaultOffset(BufferedExtractorInput input);

    void onTick(long targetGranule);
}
