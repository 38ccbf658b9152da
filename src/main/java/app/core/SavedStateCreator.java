/*
 * Builds saved view states from a parcel by kind. Both createFromParcel methods and newArray
 * switch on the same four kinds, and the one-argument createFromParcel passes a null class loader.
 */
package app.core;

/**
 * Makes the app's saved view states from a parcel; kind tells which state it makes.
 */
import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (kind) {
            case 1:
                // Kind 1 reads one nested parcelable and accepts only null, then returns the
                // shared empty state instead of a new object.
                if (parcel.readParcelable(loader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbstractSavedState.EMPTY_STATE;
            case 11:
                return new SideSheetSavedState(parcel, loader);
            case 14:
                return new PagerSavedState(parcel, loader);
            case 15:
                return new PageSavedState(parcel, loader);
            default:
                throw new IllegalStateException("No saved state of kind " + kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 1:
                return new AbstractSavedState[size];
            case 11:
                return new SideSheetSavedState[size];
            case 14:
                return new PagerSavedState[size];
            case 15:
                return new PageSavedState[size];
            // An unknown kind still gets a plain Object array here, while createFromParcel throws
            // for it.
            default:
                return new Object[size];
        }
    }
}
