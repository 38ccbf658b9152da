/*
 * Parcelable with no data: writeToParcel leaves the parcel untouched, and CREATOR comes from
 * ParcelCreator.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelable extends ParcelableBase {
	public static final Parcelable.Creator<EmptyParcelable> CREATOR = new ParcelCreator(16);

	@Override
	public final void writeToParcel(Parcel out, int i) {
	}
}
