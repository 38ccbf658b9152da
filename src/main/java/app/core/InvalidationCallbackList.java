/*
 * RemoteCallbackList for Room's multi-instance invalidation service. When a registered client's
 * process dies, the Integer cookie stored with its callback is used as the key to remove that
 * client's name from the service.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        this.service = multiInstanceInvalidationService;
    }

    @Override
    public final void onCallbackDied(IInterface callback, Object cookie) {
        // The callback is cast to CallbackStub, so a callback of any other type throws
        // ClassCastException here.
        Intrinsics.checkNotNullParameter((CallbackStub) callback, "callback");
        Intrinsics.checkNotNullParameter(cookie, "cookie");
        this.service.getClientNames$room_runtime_release().remove((Integer) cookie);
    }
}
