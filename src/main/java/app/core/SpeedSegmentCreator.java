package app.core;

/**
 * Reads a SpeedSegment back from a parcel, in the order SpeedSegment writes it: start, end, then the speed divisor.
 */
import android.os.Parcel;
import android.os.Parcelable;

public final class SpeedSegmentCreator implements Parcelable.Creator<SpeedSegment> {
    public final int kind;

    public SpeedSegmentCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SpeedSegment createFromParcel(Parcel parcel) {
        long startTimeMs = parcel.readLong();
        long endTimeMs = parcel.readLong();
        int speedDivisor = parcel.readInt();
        return new SpeedSegment(speedDivisor, startTimeMs, endTimeMs);
    }

    @Override
    public SpeedSegment[] newArray(int size) {
        return new SpeedSegment[size];
    }
}
