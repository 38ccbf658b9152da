package app.core;

/**
 * The base of the app's parcelables: the platform's Parcelable with no special contents.
 */
public abstract class ParcelableBase implements android.os.Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
