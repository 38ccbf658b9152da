package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** R8's merged creator of media3's ID3 frames; variant 23 reads a UrlRecord (a URL link frame). */
@SuppressWarnings("rawtypes")
public final class TypedParcelCreator implements Parcelable.Creator {
    public final int variant;

    public TypedParcelCreator(int variant) {
        this.variant = variant;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new UrlRecord(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new UrlRecord[size];
    }
}
