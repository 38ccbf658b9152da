/*
 * Describes a bound connection to the telemetry service for the ServiceClient base. The interface
 * descriptor, start action, feature list, minimum service version and account requirement it
 * returns are all fixed values. asInterface turns the binder received on connection into a
 * TelemetryServiceProxy.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class ClientTelemetryClient
    extends ServiceClient {
    public final TelemetryOptions options;

    public ClientTelemetryClient(Context context, Looper looper, ClientConfig config, TelemetryOptions options, ConnectionListener permissionListener, FailureListener errorListener) {
        // Passes a fixed id and both listeners to the base; options is kept only for getExtras.
        super(context, looper, 270, config, permissionListener, errorListener);
        this.options = options;
    }

    @Override

    public final IInterface asInterface(IBinder iBinder) {
        TelemetryServiceProxy proxy;
        if (iBinder == null) {
            proxy = null;
        } else {
            // An in-process binder may already return a TelemetryServiceProxy, which is then
            // reused; any other binder is wrapped in a new proxy with the same descriptor. A null
            // binder yields null.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (queryLocalInterface instanceof TelemetryServiceProxy) {
                proxy = (TelemetryServiceProxy) queryLocalInterface;
            } else {
                proxy = new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
            }
        }
        return proxy;
    }

    @Override
    public final ServiceFeature[] getFeatures() {
        return JsonTypeAdapters.FEATURES;
    }

    @Override

    public final Bundle getExtras() {
        TelemetryOptions telemetryOptions = this.options;
        // This only dereferences options, so a null options throws NullPointerException here; the
        // returned Bundle is always empty.
        telemetryOptions.getClass();
        return new Bundle();
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override

    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override

    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean requiresAccount() {
        return true;
    }
}
