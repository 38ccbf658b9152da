/*
 * Immutable pair of a capture frame rate and an SVC temporal layer count that can be written to
 * and read from a Parcel. configure does nothing, and it supplies no metadata or extra data.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class VideoTrackInfo implements Parcelable2 {
    public static final Parcelable.Creator<VideoTrackInfo> CREATOR = new IndexedCreator(14);
    public final float captureFrameRate;
    public final int svcTemporalLayerCount;

    public VideoTrackInfo(int i, float f) {
        this.captureFrameRate = f;
        this.svcTemporalLayerCount = i;
    }

    @Override
    public final void configure(MediaFormat2 builder) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VideoTrackInfo.class != obj.getClass()) {
            return false;
        }
        VideoTrackInfo other = (VideoTrackInfo) obj;
        // Floats are compared exactly, so an instance whose rate is NaN equals only itself,
        // through the identity check above.
        return this.captureFrameRate == other.captureFrameRate && this.svcTemporalLayerCount == other.svcTemporalLayerCount;
    }

    @Override
    public final ErrorInfo getMetadata() {
        return null;
    }

    @Override
    public final byte[] getExtraData() {
        return null;
    }

    @Override
    public final int hashCode() {
        // Example: a rate of 0.0f hashes to 0, so a layer count of 2 gives (0 + 527) * 31 + 2 =
        // 16339.
        return ((Float.valueOf(this.captureFrameRate).hashCode() + 527) * 31) + this.svcTemporalLayerCount;
    }

    @Override
    public final String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.svcTemporalLayerCount;
    }

    @Override
    public final void writeToParcel(Parcel dest, int arg) {
        // The float is written before the int, and the Parcel constructor must read them back in
        // that same order.
        dest.writeFloat(this.captureFrameRate);
        dest.writeInt(this.svcTemporalLayerCount);
    }

    public VideoTrackInfo(Parcel in) {
        this.captureFrameRate = in.readFloat();
        this.svcTemporalLayerCount = in.readInt();
    }

}
