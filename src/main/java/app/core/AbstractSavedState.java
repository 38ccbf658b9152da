/*
 * Base for saved view state that nests a parent's state inside a Parcel. The Parcel constructor
 * reads the nested state and uses EMPTY_STATE when none was written, and writeToParcel writes the
 * field back. The Parcelable constructor rejects null and stores null in place of EMPTY_STATE.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbstractSavedState implements Parcelable {
    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();
    public static final Parcelable.Creator<AbstractSavedState> CREATOR = new SavedStateCreator(1);

    public final Parcelable superState;

    public AbstractSavedState(Parcel parcel, ClassLoader classLoader) {
        Parcelable readParcelable = parcel.readParcelable(classLoader);
        this.superState = readParcelable == null ? EMPTY_STATE : readParcelable;
    }

    public final int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
    }

    public AbstractSavedState() {
        this.superState = null;
    }

    public AbstractSavedState(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // Passing EMPTY_STATE is how a caller says there is no parent state, so the field holds
        // null rather than the shared instance.
        this.superState = superState != EMPTY_STATE ? superState : null;
    }
}
