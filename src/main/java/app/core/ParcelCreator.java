/*
 * Rebuilds many different Parcelable types from a Parcel through one Parcelable.Creator, choosing
 * the type by the integer passed to the constructor. Codes 0 to 28 each map to one class, and any
 * other code produces an IntentSenderParams. createFromParcel and newArray switch on the same
 * code, so an instance yields objects and arrays of the same class. Each branch reads values in a
 * fixed sequence that has to mirror the sequence the matching type writes. Parcel reads are
 * positional, so a mismatch shifts every later value.
 */
package app.core;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Locale;

public final class ParcelCreator implements Parcelable.Creator {

    /**
     * The type code is fixed at construction, so each type served by this creator needs its own
     * instance with its own code.
     */
    public final int type;

    public ParcelCreator(int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                IntSavedState intSavedState = new IntSavedState();
                intSavedState.value = parcel.readInt();
                return intSavedState;
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int resultCode = parcel.readInt();
                // An int flag precedes the optional Intent. A 0 means no Intent was written and
                // null is used; any other value means an Intent follows.
                Intent intent = parcel.readInt() == 0 ? null : (Intent) Intent.CREATOR.createFromParcel(parcel);
                // The constructor takes the Intent first and the result code second, the reverse
                // of the read order.
                return new ActivityResult(intent, resultCode);
            case 2:
                // Here and in the other single-call branches, the target class's Parcel
                // constructor reads its own fields, so that read order lives in that class.
                return new CoverArtTag(parcel);
            case 3:
                CheckableSavedState checkableState = new CheckableSavedState(parcel);
                // The checked state is read after whatever the CheckableSavedState constructor
                // consumed. It is stored as one byte, and any non-zero value means true.
                checkableState.checked = parcel.readByte() != 0;
                return checkableState;
            case 4:
                String string = parcel.readString();
                // The string is read before the int even though the constructor takes the int
                // first. The read order is what must match the written data.
                return new NamedIndex(parcel.readInt(), string);
            case 5:
                return new androidx.fragment.app.b(parcel);
            case 6:
                return new BackStackSnapshot(parcel);
            case 7:
                // Each default assigned here is overwritten by the reads below, since alpha,
                // number, maxCharacterCount, maxNumber and isVisible are all read from the parcel
                // again. Values read through readSerializable are boxed and may be null.
                BadgeStateData badgeState = new BadgeStateData(0);
                badgeState.alpha = 255;
                badgeState.number = -2;
                badgeState.maxCharacterCount = -2;
                badgeState.maxNumber = -2;
                badgeState.isVisible = Boolean.TRUE;
                badgeState.badgeResId = parcel.readInt();
                badgeState.backgroundColor = (Integer) parcel.readSerializable();
                badgeState.badgeTextColor = (Integer) parcel.readSerializable();
                badgeState.badgeTextAppearanceResId = (Integer) parcel.readSerializable();
                badgeState.badgeShapeAppearanceResId = (Integer) parcel.readSerializable();
                badgeState.badgeShapeAppearanceOverlayResId = (Integer) parcel.readSerializable();
                badgeState.badgeWithTextShapeAppearanceResId = (Integer) parcel.readSerializable();
                badgeState.badgeWithTextShapeAppearanceOverlayResId = (Integer) parcel.readSerializable();
                badgeState.alpha = parcel.readInt();
                badgeState.text = parcel.readString();
                badgeState.number = parcel.readInt();
                badgeState.maxCharacterCount = parcel.readInt();
                badgeState.maxNumber = parcel.readInt();
                badgeState.contentDescriptionForText = parcel.readString();
                badgeState.contentDescriptionNumberless = parcel.readString();
                badgeState.contentDescriptionQuantityStrings = parcel.readInt();
                badgeState.badgeGravity = (Integer) parcel.readSerializable();
                badgeState.badgeHorizontalPadding = (Integer) parcel.readSerializable();
                badgeState.badgeVerticalPadding = (Integer) parcel.readSerializable();
                badgeState.horizontalOffsetWithoutText = (Integer) parcel.readSerializable();
                badgeState.verticalOffsetWithoutText = (Integer) parcel.readSerializable();
                badgeState.horizontalOffsetWithText = (Integer) parcel.readSerializable();
                badgeState.verticalOffsetWithText = (Integer) parcel.readSerializable();
                badgeState.largeFontVerticalOffsetAdjustment = (Integer) parcel.readSerializable();
                badgeState.additionalHorizontalOffset = (Integer) parcel.readSerializable();
                badgeState.additionalVerticalOffset = (Integer) parcel.readSerializable();
                badgeState.isVisible = (Boolean) parcel.readSerializable();
                badgeState.numberLocale = (Locale) parcel.readSerializable();
                badgeState.autoAdjustToWithinGrandparentBounds = (Boolean) parcel.readSerializable();
                return badgeState;
            case 8:
                SliderSavedState sliderState = new SliderSavedState(parcel);
                sliderState.valueFrom = parcel.readFloat();
                sliderState.valueTo = parcel.readFloat();
                // The list field is created fresh and filled by readList using the Float class
                // loader. hasFocus is the first element of a boolean array, so the written array
                // needs at least one element.
                parcel.readList(sliderState.values = new ArrayList(), Float.class.getClassLoader());
                sliderState.stepSize = parcel.readFloat();
                sliderState.hasFocus = parcel.createBooleanArray()[0];
                return sliderState;
            case 9:
                return new SavedViewState(parcel);
            case 10:
                double north = parcel.readDouble();
                double east = parcel.readDouble();
                double south = parcel.readDouble();
                double west = parcel.readDouble();
                // The read order north, east, south, west matches the constructor's parameter
                // order.
                return new BoundingBox(north, east, south, west);
            case 11:
                CalendarMonth start = (CalendarMonth) parcel.readParcelable(CalendarMonth.class.getClassLoader());
                CalendarMonth end = (CalendarMonth) parcel.readParcelable(CalendarMonth.class.getClassLoader());
                CalendarMonth openAt = (CalendarMonth) parcel.readParcelable(CalendarMonth.class.getClassLoader());
                TimestampParcel validator = (TimestampParcel) parcel.readParcelable(TimestampParcel.class.getClassLoader());
                int firstDayOfWeek = parcel.readInt();
                // openAt is read third but passed fourth, after the validator. The parcel order is
                // start, end, openAt, validator, then the first day of the week.
                return new CalendarBounds(start, end, validator, openAt, firstDayOfWeek);
            case 12:
                return new SavedListState(parcel);
            case 13:
                return new SavedItemState(parcel);
            case 14:
                return new CommentTag(parcel);
            case 15:
                return new TimestampParcel(parcel.readLong());
            case 16:
                return new IntValueState(parcel.readInt());
            case 17:
                return new SavedPanelState(parcel);
            case 18:
                return new SavedPageState(parcel);
            case 19:
                return new SavedFormState(parcel);
            case 20:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The read order is folder id, name, cover Uri, then the count-prefixed media
                // list. The cover Uri is loaded with the ImageFolder class loader.
                long folderId = parcel.readLong();
                String folderName = parcel.readString();
                Uri coverUri = (Uri) parcel.readParcelable(ImageFolder.class.getClassLoader());
                // The media list is count-prefixed: a count of 3 reads three MediaEntry records
                // back to back. A negative count makes the ArrayList constructor throw
                // IllegalArgumentException before any entry is read.
                int count = parcel.readInt();
                ArrayList arrayList = new ArrayList(count);
                for (int index = 0; index != count; index++) {
                    arrayList.add(MediaEntry.CREATOR.createFromParcel(parcel));
                }
                return new ImageFolder(folderId, folderName, coverUri, arrayList);
            case 21:
                LaunchedFragmentRecord launchedFragment = new LaunchedFragmentRecord();
                launchedFragment.who = parcel.readString();
                launchedFragment.requestCode = parcel.readInt();
                return launchedFragment;
            case 22:
                // The fields set before the reads are all replaced below. The read sequence is
                // active, added, back stack array, back stack index, primary navigation who, saved
                // state keys, saved states, then launched fragments.
                FragmentManagerSnapshot snapshot = new FragmentManagerSnapshot();
                snapshot.primaryNavActiveWho = null;
                snapshot.backStackStateKeys = new ArrayList<>();
                snapshot.backStackStates = new ArrayList<>();
                snapshot.active = parcel.createStringArrayList();
                snapshot.added = parcel.createStringArrayList();
                snapshot.backStack = parcel.createTypedArray(androidx.fragment.app.b.CREATOR);
                snapshot.backStackIndex = parcel.readInt();
                snapshot.primaryNavActiveWho = parcel.readString();
                snapshot.backStackStateKeys = parcel.createStringArrayList();
                snapshot.backStackStates = parcel.createTypedArrayList(BackStackSnapshot.CREATOR);
                snapshot.launchedFragments = parcel.createTypedArrayList(LaunchedFragmentRecord.CREATOR);
                return snapshot;
            case 23:
                return new androidx.fragment.app.A(parcel);
            case 24:
                GeoPoint point = new GeoPoint();
                // Latitude, longitude and altitude are read as three doubles in that order.
                point.latitude = parcel.readDouble();
                point.longitude = parcel.readDouble();
                point.altitude = parcel.readDouble();
                return point;
            case 25:
                return new SavedLayoutState(parcel);
            case 26:
                return new SavedMenuState(parcel);
            case 27:
                return new SavedToolbarState(parcel);
            case 28:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The read order is id, Uri, display name, date added, MIME type, duration, then
                // the selected flag. It matches the constructor's parameter order.
                long mediaId = parcel.readLong();
                Uri mediaUri = (Uri) parcel.readParcelable(MediaEntry.class.getClassLoader());
                String displayName = parcel.readString();
                long dateAdded = parcel.readLong();
                String mimeType = parcel.readString();
                long duration = parcel.readLong();
                // The selected flag travels as an int, and any non-zero value means true.
                boolean selected = parcel.readInt() != 0;
                return new MediaEntry(mediaId, mediaUri, displayName, dateAdded, mimeType, duration, selected);
            default:
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                // The IntentSender is mandatory and checked for null, while the fill-in Intent may
                // be null. The two ints that follow are the flag mask and the flag values, in that
                // order.
                Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull(parcelable);
                IntentSender sender = (IntentSender) parcelable;
                Intent fillInIntent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                int flagsMask = parcel.readInt();
                int flagsValues = parcel.readInt();
                return new IntentSenderParams(sender, fillInIntent, flagsMask, flagsValues);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Allocates a typed array of length i for the same code used by createFromParcel. Any code
        // outside 0 to 28 gives IntentSenderParams, mirroring the default branch above.
        switch (this.type) {
            case 0:
                return new IntSavedState[i];
            case 1:
                return new ActivityResult[i];
            case 2:
                return new CoverArtTag[i];
            case 3:
                return new CheckableSavedState[i];
            case 4:
                return new NamedIndex[i];
            case 5:
                return new androidx.fragment.app.b[i];
            case 6:
                return new BackStackSnapshot[i];
            case 7:
                return new BadgeStateData[i];
            case 8:
                return new SliderSavedState[i];
            case 9:
                return new SavedViewState[i];
            case 10:
                return new BoundingBox[i];
            case 11:
                return new CalendarBounds[i];
            case 12:
                return new SavedListState[i];
            case 13:
                return new SavedItemState[i];
            case 14:
                return new CommentTag[i];
            case 15:
                return new TimestampParcel[i];
            case 16:
                return new IntValueState[i];
            case 17:
                return new SavedPanelState[i];
            case 18:
                return new SavedPageState[i];
            case 19:
                return new SavedFormState[i];
            case 20:
                return new ImageFolder[i];
            case 21:
                return new LaunchedFragmentRecord[i];
            case 22:
                return new FragmentManagerSnapshot[i];
            case 23:
                return new androidx.fragment.app.A[i];
            case 24:
                return new GeoPoint[i];
            case 25:
                return new SavedLayoutState[i];
            case 26:
                return new SavedMenuState[i];
            case 27:
                return new SavedToolbarState[i];
            case 28:
                return new MediaEntry[i];
            default:
                return new IntentSenderParams[i];
        }
    }
}
