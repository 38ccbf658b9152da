/*
 * Saved view state that adds a selection range and a nested child state to the base saved state,
 * and writes them to a parcel and reads them back in a matching order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class PageSavedState extends View.BaseSavedState {
    public static final Creator<PageSavedState> CREATOR = new SavedStateCreator(15);

    /** Selection start. */
    public int selectionStart;

    /** Selection end. */
    public int selectionEnd;

    /** Child state. */
    public Parcelable childState;

    public PageSavedState(Parcelable superState) {
        super(superState);
    }

    /**
     * Reads in exactly the order that writeToParcel writes: start, then end, then the child
     * parcelable through the given loader. Changing one side alone breaks restore.
     */
    public PageSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        selectionStart = parcel.readInt();
        selectionEnd = parcel.readInt();
        childState = parcel.readParcelable(loader);
    }

    /**
     * This constructor reads only the base state, so selectionStart and selectionEnd stay 0 and
     * childState stays null.
     */
    public PageSavedState(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(selectionStart);
        parcel.writeInt(selectionEnd);
        parcel.writeParcelable(childState, flags);
    }
}
