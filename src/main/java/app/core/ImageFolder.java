/*
 * Parcelable value for one media bucket: its id, its name, its folder uri and its list of image
 * items. Equality, hashing and toString cover all four fields. writeToParcel writes them in a
 * fixed order, and the CREATOR must read them back in that same order.
 */
package app.core;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.CacheHelpersKt;

public final class ImageFolder implements Parcelable {
    public static final Parcelable.Creator<ImageFolder> CREATOR;
    public final long bucketId;
    public final String bucketName;
    public final List images;
    public final Uri uri;


    static {
        ParcelCreator parcelCreator = new ParcelCreator(20);

        CREATOR = parcelCreator;
    }

    /**
     * Name, uri and list must be non-null; the list is stored by reference as given.
     */
    public ImageFolder(long j, String bucketName, Uri uri, List list) {
        NullChecks.checkParameter(bucketName, "bucketName");
        NullChecks.checkParameter(uri, "uri");
        NullChecks.checkParameter(list, "images");
        this.bucketId = j;
        this.bucketName = bucketName;
        this.uri = uri;
        this.images = list;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageFolder)) {
            return false;
        }
        ImageFolder imageFolder = (ImageFolder) obj;
        if (this.bucketId != imageFolder.bucketId || !NullChecks.equalsNullable(this.bucketName, imageFolder.bucketName) || !NullChecks.equalsNullable(this.uri, imageFolder.uri) || !NullChecks.equalsNullable(this.images, imageFolder.images)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.bucketId;
        // Mixes the fields with the usual 31 multiplier, after first folding the long id to an int
        // by xoring its high and low halves.
        return this.images.hashCode() + ((this.uri.hashCode() + CacheHelpersKt.hashWithSeed((((int) (j ^ (j >>> 32))) * 31), 31, this.bucketName)) * 31);
    }

    @Override
    public final String toString() {
        return "Folder(bucketId=" + this.bucketId + ", bucketName=" + this.bucketName + ", uri=" + this.uri + ", images=" + this.images + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        NullChecks.checkParameter(parcel, "out");
        parcel.writeLong(this.bucketId);
        parcel.writeString(this.bucketName);
        parcel.writeParcelable(this.uri, i);
        List<ImageItem> list = this.images;
        // Items are written as a count followed by each item's own fields, so an empty list writes
        // just 0; every element must be an ImageItem.
        parcel.writeInt(list.size());
        for (ImageItem image : list) {
            image.writeToParcel(parcel, i);
        }
    }

}
