/*
 * Makes a parcelable chosen by kind. Only kind 29 is handled: it reads an IntentSenderParams. Any
 * other kind throws in createFromParcel.
 */
package app.core;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes the app's parcelables from a parcel; kind tells which one it makes.
 */
public final class IndexedParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 29:
                // Read in the order IntentSenderParams.writeToParcel writes.
                IntentSender intentSender = parcel.readParcelable(IntentSender.class.getClassLoader());
                Intent fillInIntent = parcel.readParcelable(Intent.class.getClassLoader());
                // Java evaluates arguments left to right, so the first readInt fills the third
                // constructor parameter and the second fills the fourth.
                return new IntentSenderParams(intentSender, fillInIntent, parcel.readInt(), parcel.readInt());
            default:
                throw new IllegalStateException("No parcelable of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 29:
                return new IntentSenderParams[size];
            default:
                // Other kinds get a plain Object array, while createFromParcel throws for them.
                return new Object[size];
        }
    }
}
