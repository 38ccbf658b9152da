/*
 * Holds shared seek state in public fields for subclasses that implement handleSeek and
 * readSample: positions, start and end times, retry count and flags.
 */
package app.core;

public abstract class AbstractSeekTracker {
    public SeekerState seekMap;
    public final SampleBuffer sampleBuffer = new SampleBuffer();
    public DispatchHolder seekResult = new DispatchHolder(22, false);
    public long seekEndTime;
    public int retryCount;
    public TrackSink trackOutput;
    public boolean finished;
    public long seekStartTime;
    public long lastPosition;
    public long targetPosition;
    public int seekState;
    public boolean seeking;
    public SampleSource sourceQueue;

    public abstract boolean handleSeek(AtomReader atomReader, long j, DispatchHolder dispatchHolder) throws BitmapDecodeFailure;

    public abstract long readSample(AtomReader atomReader);

    /**
     * true rebuilds seekResult, zeroes seekEndTime and sets state 0. false sets state 1 and keeps
     * both. Either way the start time becomes -1 and the position 0.
     */
    public void reset(boolean z) {
        if (z) {
            this.seekResult = new DispatchHolder(22, false);
            this.seekEndTime = 0L;
            this.seekState = 0;
        } else {
            this.seekState = 1;
        }
        this.seekStartTime = -1L;
        this.lastPosition = 0L;
    }

    public void setOffset(long j) {
        this.lastPosition = j;
    }
}
