/*
 * Binder proxy that forwards each onEvent call across the IBinder as transaction 2.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class SessionEventProxy extends BinderProxyBase implements EventCallback {

    public SessionEventProxy(IBinder remote, String interfaceName, int onePointThree) {
        super(remote, interfaceName, onePointThree);
    }

    @Override
    public final void onEvent(long l, Bundle bundle, String str, String str2) {
        // Arguments are written in a different order than declared: both strings, then the bundle,
        // then the long. The receiving side must read them in this order.
        Parcel parcel = this.obtainParcel();
        parcel.writeString(str);
        parcel.writeString(str2);
        ParcelCodec.writeTyped(parcel, bundle);
        parcel.writeLong(l);
        this.call(parcel, 2);
    }
}
