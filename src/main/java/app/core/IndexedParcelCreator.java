/*
 * Reads a BooleanListParcel from a parcel in Play services' safe-parcel layout. The object header
 * gives the position where the object ends, and fields are then read by id until that position.
 * Field 1 is a typed list of LocationRequest, and fields 2 and 3 are booleans.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

/**
 * R8's merged creator of Play services parcelables; variant 11 reads a BooleanListParcel (the
 * location services' settings request: its location requests and two flags, fields 1 to 3).
 */
@SuppressWarnings("rawtypes")
public final class IndexedParcelCreator implements Parcelable.Creator {
    public final int variant;

    public IndexedParcelCreator(int variant) {
        this.variant = variant;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The returned end is an absolute parcel position and bounds the field loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel keeps its default here: a null list or a false flag.
        ArrayList<LocationRequest> items = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    items = SafeParcelReader.createTypedList(parcel, header, LocationRequest.CREATOR);
                    break;
                case 2:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Skipping an unknown id moves past its data, so a parcel with extra fields
                    // still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the fields did not end exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BooleanListParcel(items, firstFlag, secondFlag);
    }

    @Override
    public Object[] newArray(int size) {
        return new BooleanListParcel[size];
    }
}
