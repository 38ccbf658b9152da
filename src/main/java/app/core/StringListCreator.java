/*
 * Rebuilds a ParcelableStringList from a SafeParcel stream: the object header gives the end
 * position, fields are read by id until then, and the collected name and string list go to the
 * constructor.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * R8's merged creator of Play services parcelables; kind 0 reads a ParcelableStringList as its
 * writeToParcel writes it (field 1 the string list, field 2 the name).
 */
@SuppressWarnings("rawtypes")
public final class StringListCreator implements Parcelable.Creator {
    public final int kind;

    public StringListCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> tokens = null;
        String name = null;
        // Fields may come in any order; an id seen twice keeps its last value, and an absent field
        // stays null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    tokens = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // An unknown id is skipped by the size in its header, so later fields still
                    // line up.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading stopped anywhere but end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableStringList(name, tokens);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableStringList[size];
    }
}
