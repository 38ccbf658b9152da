/*
 * Stores a CallbackHolder, a flag and an index when it is built. invokeRemote passes them to
 * RemoteParcel.dispatch in the order holder id, the call's int argument, flag, index.
 */
package app.core;

import android.os.RemoteException;

public final class ParcelableCallback implements RemoteCallback {

    public final CallbackHolder holder;
    public final boolean enabled;
    public final int index;

    public ParcelableCallback(CallbackHolder callbackHolder, boolean z, int i) {
        this.holder = callbackHolder;
        this.enabled = z;
        this.index = i;
    }

    @Override // app.core.RemoteCallback
    public final void invokeRemote(RemoteParcel remoteParcel, int i) throws RemoteException {
        remoteParcel.dispatch(this.holder.id, i, this.enabled, this.index);
    }
}
