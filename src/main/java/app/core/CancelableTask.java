package app.core;

import androidx.activity.Cancellable;

/** A registration that a back callback cancels when it is removed: androidx.activity's Cancellable. */
public interface CancelableTask extends Cancellable {
}
