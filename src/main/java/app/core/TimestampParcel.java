/*
 * Wraps a millisecond count as a Parcelable that is written as a single long. Equality and hashing
 * depend only on that value.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TimestampParcel implements Parcelable {
    public static final Creator<TimestampParcel> CREATOR = new ParcelCreator(15);

    public final long millis;

    public TimestampParcel(long millis) {
        this.millis = millis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the long is written, so reading it back takes exactly one long.
        parcel.writeLong(this.millis);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimestampParcel)) {
            return false;
        }
        return this.millis == ((TimestampParcel) obj).millis;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one element gives 31 plus the Long hash. Example: millis 5 gives 31
        // × 1 + 5 = 36.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.millis)});
    }
}
