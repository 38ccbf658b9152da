/*
 * Immutable holder of an index, start and end keyframes, and a reverse flag.
 */
package app.core;

public final class FrameConfig {
    public final boolean reverse;
    public final int index;
    public final Keyframe start;
    public final Keyframe end;

    public FrameConfig(int n, Keyframe parcelable, Keyframe parcelable2, boolean bl) {
        this.index = n;
        this.start = parcelable;
        this.end = parcelable2;
        this.reverse = bl;
    }
}
