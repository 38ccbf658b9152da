/*
 * Forwards a surface event to the holder's callback by calling sendSurface on the given parcel
 * with the event index and this sender's surface; a RemoteException propagates to the caller.
 */
package app.core;

import android.os.RemoteException;
import android.view.Surface;

public final class SurfaceEventSender implements RemoteCallback {
    public final int mode;
    public final CallbackHolder request;
    public final Surface surface;

    public SurfaceEventSender(CallbackHolder holder, Surface surface, int i) {
        this.mode = i;
        this.request = holder;
        this.surface = surface;
    }

    @Override
    public final void onSurfaceEvent(RemoteParcel parcel, int i) throws RemoteException {
        // Both branches make the same call, so mode does not change what is sent.
        switch (mode) {
            case 0:
                parcel.sendSurface(request.callback, i, surface);
                return;
            default:
                parcel.sendSurface(request.callback, i, surface);
                return;
        }
    }
}
