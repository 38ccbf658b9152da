/*
 * Parcelable that pairs a name with a list of strings and writes them in a header-framed field
 * layout.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableStringList extends AbstractParcelableBase {
    public static final Parcelable.Creator<ParcelableStringList> CREATOR = new StringListCreator(0);
    public final List tokens;
    public final String name;

    public ParcelableStringList(String str, ArrayList arrayList) {
        this.tokens = arrayList;
        this.name = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The outer header wraps both fields. Field 1 is written only for a non-null list, so
        // readers must treat it as optional, while field 2 always goes through the string helper.
        int header = Preconditions2.beginHeader(parcel, 20293);
        List list = this.tokens;
        if (list != null) {
            int listHeader = Preconditions2.beginHeader(parcel, 1);
            parcel.writeStringList(list);
            Preconditions2.endHeader(parcel, listHeader);
        }
        Preconditions2.writeString(parcel, 2, this.name);
        Preconditions2.endHeader(parcel, header);
    }

}
