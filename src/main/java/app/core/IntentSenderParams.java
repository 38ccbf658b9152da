/*
 * Parcelable value holding an IntentSender, an optional fill-in Intent and two flag ints.
 * writeToParcel writes the sender, the intent, the mask and then the values, and CREATOR must read
 * them back in that same order.
 */
package app.core;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderParams implements Parcelable {
    /**
     * Parcels are read back through an IndexedParcelableCreator built with 29.
     */
    public static final Parcelable.Creator<IntentSenderParams> CREATOR = new IndexedParcelableCreator(29);
    public final Intent fillInIntent;

    public final int flagsMask;

    public final int flagsValues;
    public final IntentSender intentSender;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeParcelable(this.intentSender, i);
        parcel.writeParcelable(this.fillInIntent, i);
        parcel.writeInt(this.flagsMask);
        parcel.writeInt(this.flagsValues);
    }

    public IntentSenderParams(IntentSender intentSender2, Intent intent, int i, int i2) {
        // Only intentSender is checked for null; fillInIntent may be null and is written to the
        // parcel as such.
        Intrinsics.checkNotNullParameter(intentSender2, "intentSender");
        this.intentSender = intentSender2;
        this.fillInIntent = intent;
        this.flagsMask = i;
        this.flagsValues = i2;
    }
}
