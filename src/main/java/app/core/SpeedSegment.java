/*
 * Describes a time range in milliseconds paired with a speed divisor, and can be passed through a
 * Parcel. The constructor checks start < end with Assert.check. equals, hashCode and the parcel
 * format all use the same three fields.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Locale;

public final class SpeedSegment implements Parcelable {
    public static final Parcelable.Creator<SpeedSegment> CREATOR = new SpeedSegmentCreator(13);
    public final long startTimeMs;
    public final long endTimeMs;
    public final int speedDivisor;

    /**
     * The divisor comes first here, but the parcel writes start, then end, then divisor, so
     * reading from a parcel has to follow the parcel order.
     */
    public SpeedSegment(int speedDivisor, long startTimeMs, long endTimeMs) {
        Assert.check(startTimeMs < endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.speedDivisor = speedDivisor;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            // An exact class match is required, so only another SpeedSegment with equal start, end
            // and divisor counts as equal.
            if (SpeedSegment.class == cls) {
                SpeedSegment other = (SpeedSegment) obj;
                if (this.startTimeMs != other.startTimeMs || this.endTimeMs != other.endTimeMs || this.speedDivisor != other.speedDivisor) {
                    z = false;
                }
                return z;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing the boxed start, end and divisor keeps the hash consistent with equals.
        Object[] objArr = new Object[3];
        objArr[0] = this.startTimeMs;
        objArr[1] = this.endTimeMs;
        objArr[2] = this.speedDivisor;
        return Arrays.hashCode(objArr);
    }

    @Override
    public final String toString() {
        int sdkInt = BuildVersion.SDK_INT;
        Locale locale = Locale.US;
        StringBuilder sb = new StringBuilder();
        // Produces text such as Segment: startTimeMs=0, endTimeMs=1000, speedDivisor=2.
        sb.append("Segment: startTimeMs=").append(this.startTimeMs).append(", endTimeMs=").append(this.endTimeMs).append(", speedDivisor=").append(this.speedDivisor);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.startTimeMs);
        parcel.writeLong(this.endTimeMs);
        parcel.writeInt(this.speedDivisor);
    }
}
