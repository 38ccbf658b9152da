package app.core;

import androidx.room.IMultiInstanceInvalidationCallback;

/** The name under which Room's copied invalidation service casts its clients' callbacks: Room's own callback interface. */
public interface CallbackStub extends IMultiInstanceInvalidationCallback {
}
