/*
 * Saves a side sheet's state int alongside the superclass saved state. writeToParcel writes the
 * superclass data and then the int, and the Parcel constructor reads them back in that order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends AbstractSavedState {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new SavedStateCreator(11);
    public final int sideSheetState;

    public SideSheetSavedState(AbsSavedState absSavedState, SideSheetBehavior sideSheetBehavior) {
        super(absSavedState);
        // Captures the behavior's state at the moment of saving.
        this.sideSheetState = sideSheetBehavior.getState();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.sideSheetState);
    }

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // This read must follow the superclass read, matching the write order in writeToParcel.
        this.sideSheetState = parcel.readInt();
    }
}
