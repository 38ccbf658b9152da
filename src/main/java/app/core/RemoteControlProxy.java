/*
 * Client-side Binder proxy for wm2, built from a binder, a string and an int that are passed to
 * Lf2.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.Lf2;
import app.core.rh2;
import app.core.wm2;

// Binder proxy; O0 sends a one-way transaction carrying a flag and a string.
public final class RemoteControlProxy extends Lf2 implements wm2 {
    @Override
    public final void O0(final String s, final boolean flag) throws RemoteException {
        final Parcel parcel = this.w();
        final ClassLoader loader = rh2.a_4;
        // The flag is written as int 1 or 0 before the string, and the receiving side must read
        // them in that order.
        parcel.writeInt((int)(flag ? 1 : 0));
        parcel.writeString(s);
        try {
            // Transaction code 1 is sent with no reply parcel and flag 1, which is
            // IBinder.FLAG_ONEWAY, so the call does not wait for the remote side.
            this.d.transact(1, parcel, null, 1);
        }
        finally {
            // The parcel is recycled even when transact throws RemoteException.
            parcel.recycle();
        }
    }

    public RemoteControlProxy(final IBinder binder, final String s, final int n) {
        super(binder, s, n);
    }
}
