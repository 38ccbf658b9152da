/*
 * Immutable carrier of a version, two flags and two counts. It writes itself into a Parcel as a
 * headed object with field ids 1 to 5, and is rebuilt through the shared CREATOR.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestCarrier extends ParcelableBase {
  public static final Parcelable.Creator<RequestCarrier> CREATOR = new ParcelCreator(14);

  public final int version;

  public final boolean flagA;

  public final boolean flagB;

  public final int countA;

  public final int countB;

  public RequestCarrier(
      int version,
      boolean flagA,
      boolean flagB,
      int countA,
      int countB) {
    this.version = version;
    this.flagA = flagA;
    this.flagB = flagB;
    this.countA = countA;
    this.countB = countB;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The value returned by the begin call is needed to close the object, so the begin and finish
    // calls must bracket all the field writes.
    int start = Preconditions2.beginObjectHeader(dest, 20293);
    Preconditions2.writeHeader(dest, 1, 4);
    dest.writeInt(version);
    Preconditions2.writeHeader(dest, 2, 4);
    // Each field is preceded by a header with its id, and booleans are written as int 1 or 0, so
    // all five fields use the same int form.
    dest.writeInt(flagA ? 1 : 0);
    Preconditions2.writeHeader(dest, 3, 4);
    dest.writeInt(flagB ? 1 : 0);
    Preconditions2.writeHeader(dest, 4, 4);
    dest.writeInt(countA);
    Preconditions2.writeHeader(dest, 5, 4);
    dest.writeInt(countB);
    Preconditions2.finishObjectHeader(dest, start);
  }

}
