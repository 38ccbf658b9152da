package app.core;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Play services' AbstractSafeParcelable under the name its parcelable copies extend. */
public abstract class AbstractParcelableBase extends AbstractSafeParcelable {
}
