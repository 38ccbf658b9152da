/*
 * Carries an enabled flag and a CallbackHolder, and delivers the flag in a way chosen by mode. As
 * a Consumer2, every mode tells a PlayerEventListener, along with the session details. As a
 * RemoteCallback, mode 1 calls setEnabledState, mode 2 calls updateEnabledState, and any other
 * mode calls applyEnabledState, each with the holder's callback and the caller's flags.
 */
package app.core;

import android.os.RemoteException;

public final class SettingsDispatcher implements Consumer2, RemoteCallback {
    public final CallbackHolder holder;
    public final boolean enabled;
    public final int mode;

    public SettingsDispatcher(CallbackHolder holder, boolean enabled, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.enabled = enabled;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.mode) {
            case 0:
            default:
                // obj must be a PlayerEventListener, or the cast throws ClassCastException.
                PlayerEventListener event = (PlayerEventListener) obj;
                event.onEnabledChanged(this.holder.session.details, this.enabled);
                return;
        }
    }

    @Override
    public void dispatch(RemoteParcel parcel, int flags) throws RemoteException {
        switch (this.mode) {
            case 1:
                parcel.setEnabledState(this.holder.callback, flags, this.enabled);
                return;
            case 2:
                parcel.updateEnabledState(this.holder.callback, flags, this.enabled);
                return;
            default:
                parcel.applyEnabledState(this.holder.callback, flags, this.enabled);
                return;
        }
    }
}
