/*
 * Parcelable saved state for a pager that records a position and one nested Parcelable on top of
 * the superclass state. The parcel constructor reads in the same order that writeToParcel writes:
 * superclass data first, then the int position, then the nested parcelable.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class PagerSavedState extends AbstractSavedState {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new SavedStateCreator(14);
    
    public int position;
    public Parcelable savedParcelable;

    public PagerSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        
        // Falls back to this class's loader when no loader is given
        ClassLoader resolvedLoader = (loader == null) ? PagerSavedState.class.getClassLoader() : loader;
        
        // These reads must come after the super constructor so the parcel cursor is already past
        // the superclass data.
        this.position = parcel.readInt();
        this.savedParcelable = parcel.readParcelable(resolvedLoader);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FragmentPager.SavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" position=");
        return PathBuilder2.appendAndBuild(sb, this.position, "}");
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.position);
        // Changing this order, or adding fields, requires the same change in the parcel
        // constructor, or restored values shift.
        dest.writeParcelable(this.savedParcelable, flags);
    }

    /**
     * Starts with position 0 and no nested parcelable until the caller sets them.
     */
    public PagerSavedState(Parcelable superState) {
        super(superState);
    }
}
