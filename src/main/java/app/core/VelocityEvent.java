package app.core;

/** A drag's end: its velocity, packed as PackedVelocity (x high, y low). */
public final class VelocityEvent {
    public final long velocity;

    public VelocityEvent(long velocity) {
        this.velocity = velocity;
    }

    /** velocity under the name a drag node reads it by when the drag stops (AbstractPlaybackSession.clearPending). */
    public long getPosition() {
        return velocity;
    }
}
