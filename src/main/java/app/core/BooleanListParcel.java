/*
 * Holds a list and two boolean flags and writes them into an Android Parcel as a tagged object. A
 * header is opened and its start position kept, the list goes out as field 1, and each flag goes
 * out as an int field, 2 or 3, with length 4. The saved start position then closes the header.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

public final class BooleanListParcel extends ParcelableBase {

    public static final Parcelable.Creator<BooleanListParcel> CREATOR = new IndexedParcelCreator(11);

    public BooleanListParcel(ArrayList items, boolean firstFlag, boolean secondFlag) {
        this.items = items;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    public final List items;
    public final boolean firstFlag;
    public final boolean secondFlag;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int startPos = Preconditions2.beginObjectHeader(dest, 20293);
        Preconditions2.writeTypedList(dest, 1, DesugarCollections.unmodifiableList(this.items));
        Preconditions2.writeHeader(dest, 2, 4);
        // Booleans travel as the ints 1 and 0.
        dest.writeInt(this.firstFlag ? 1 : 0);
        Preconditions2.writeHeader(dest, 3, 4);
        dest.writeInt(this.secondFlag ? 1 : 0);
        Preconditions2.finishObjectHeader(dest, startPos);
    }
}
