/*
 * Parcelable settings holding an options object, two flags, an int and two int arrays.
 * writeToParcel frames everything inside one outer object and writes each value under a field
 * number from 1 to 6. CREATOR is the matching factory.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelableSettings extends SafeParcelBase {

    public static final Parcelable.Creator<SafeParcelableSettings> CREATOR = new ParcelCreator(0);

    public final ParcelableOptions options;

    public final boolean flagOne;

    public final boolean flagTwo;

    public final int[] intArrayOne;

    public final int intValue;

    public final int[] intArrayTwo;

    public SafeParcelableSettings(ParcelableOptions options, boolean flagOne, boolean flagTwo, int[] intArrayOne, int intValue, int[] intArrayTwo) {
        this.options = options;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.intArrayOne = intArrayOne;
        this.intValue = intValue;
        this.intArrayTwo = intArrayTwo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is closed by the last finishObject, so every field write must
        // stay between the two.
        int headerPosition = ConfigKey.beginObject(parcel, 20293);
        ConfigKey.writeParcelable(parcel, 1, options, flags);
        // Each boolean is written under a header of size 4 as an int, 1 or 0.
        ConfigKey.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(flagOne ? 1 : 0);
        ConfigKey.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(flagTwo ? 1 : 0);
        int[] iArray = this.intArrayOne;
        // A null array is skipped entirely, so field 4 is absent rather than written empty; field
        // 6 below follows the same rule.
        if (iArray != null) {
            int fieldPosition = ConfigKey.beginObject(parcel, 4);
            parcel.writeIntArray(iArray);
            ConfigKey.finishObject(parcel, fieldPosition);
        }
        ConfigKey.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(intValue);
        int[] jArray = this.intArrayTwo;
        if (jArray != null) {
            int fieldPosition = ConfigKey.beginObject(parcel, 6);
            parcel.writeIntArray(jArray);
            ConfigKey.finishObject(parcel, fieldPosition);
        }
        ConfigKey.finishObject(parcel, headerPosition);
    }

}
