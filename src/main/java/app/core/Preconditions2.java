package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.ixnevia.zigap.ui.payment.viewmodel.SubscriptionHistoryViewModel;

import java.util.List;

import unnamed.ComposableRenderer;

/**
 * R8's merged class of RxJava's ObjectHelper checks and the SafeParcel writer of Play services:
 * a field is written after a header of its id and size, and a variable-size one or an object has
 * its size filled in when it ends.
 */
public final class Preconditions2 {

    /**
     * The payment history's content: the history screen of the view model (its event callback unused, as
     * the screen leaves it); its restart is ComposableRenderer kind 5.
     */
    public static void SubscriptionHistoryContent(SubscriptionHistoryViewModel viewModel, Composer composer, int changed) {
        Composer restart = composer.startRestartGroup(1915203412);
        AppUtils.SubscriptionHistoryScreen(viewModel, event -> kotlin.Unit.INSTANCE, restart, 0);
        ScopeUpdateScope scope = restart.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableRenderer(changed, 5, viewModel));
        }
    }


    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    public static int verifyPositive(int value, String paramName) {
        if (value <= 0) {
            throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
        }
        return value;
    }

    /** Starts a field of id whose size is filled in by endHeader; returns where its data starts. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void endHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginObjectHeader(Parcel parcel, int id) {
        return beginHeader(parcel, id);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        endHeader(parcel, start);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(id | (size << 16));
        }
    }

    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> list) {
        SafeParcelWriter.writeTypedList(parcel, id, list, false);
    }

    /** coil-svg's target side in pixels: a pixel size as it is, an undefined one the extreme the scale wants. */
    public static Float toPx(coil.size.Dimension dimension, coil.size.Scale scale) {
        if (dimension instanceof coil.size.Dimension.Pixels) {
            return (float) ((coil.size.Dimension.Pixels) dimension).px;
        }
        return scale == coil.size.Scale.FILL ? Float.MIN_VALUE : Float.MAX_VALUE;
    }

    /**
     * A filter date as the filter panel's fields show it (FilterPanelContent): the picked date as
     * the picker wrote it (year/month/day), null while unset. No file shows another form.
     */
    public static String formatDate(String date) {
        return date;
    }

    /** material's Icons.Default.Clear (ComposeContentLambda2's clear icon). */
    public static androidx.compose.ui.graphics.vector.ImageVector clearIcon() {
        return androidx.compose.material.icons.filled.ClearKt.getClear(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
