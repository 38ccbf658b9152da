package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Holds the callback that an effect's disposal runs (DeferredAction kind 0). As a bound service's
 * holder (ActionRunnable case 1) it keeps the context it is bound from, its connection while bound
 * and what it got from the service.
 */
public class CallbackHolder {
    public final Function0 callback;
    public Context context;
    public ServiceConnector connector;
    public final ServiceCache cache = new ServiceCache();

    public CallbackHolder(Function0 callback) {
        this.callback = callback;
    }

    public CallbackHolder(Context context, ServiceConnector connector) {
        this.callback = null;
        this.context = context;
        this.connector = connector;
    }
}
