package app.core;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the image model of com.app.imagepickerlibrary (SSImagePicker), which no registry
 * serves: one picked image (its media store id and uri) and whether the picker has it selected.
 * It travels as the "image" extra.
 */
public final class ImageItem implements Parcelable {
    public static final Parcelable.Creator<ImageItem> CREATOR = new Parcelable.Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel parcel) {
            return new ImageItem(parcel.readLong(), parcel.readParcelable(Uri.class.getClassLoader()), parcel.readInt() != 0);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };

    public final long id;
    public final Uri uri;
    public boolean selected;

    public ImageItem(long id, Uri uri, boolean selected) {
        this.id = id;
        this.uri = uri;
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(id);
        parcel.writeParcelable(uri, flags);
        parcel.writeInt(selected ? 1 : 0);
    }
}
