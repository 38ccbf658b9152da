/*
 * SeekTable that reports itself seekable and answers every seek with one position, built from the
 * requested value and 0, used for both entries of the pair.
 */
package app.core;

public final class ConstantSeekMap implements SeekTable {
    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPointPair getSeekPoints(long j) {
        SeekPosition point;
        return new SeekPointPair(point = new SeekPosition(j, 0L), point);
    }

    @Override
    public final long getDurationUs() {
        return -9223372036854775807L;
    }
}
