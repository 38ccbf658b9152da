/*
 * Supplier whose id picks the value: a fixed string for 0, shared constants for 1 and 2, and new
 * objects on every get for 3, 4 and any other id, so those calls never share an instance.
 */
package app.core;

import java.util.concurrent.Executors;

public final class ServiceSupplier implements SessionListener {
    public final int id;

    public ServiceSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return "com.google.android.datatransport.events";
            case 1:
                return SchemaInfo.VERSION;
            case 2:
                return EventStoreConfig.DEFAULT;
            case 3:
                return new MainExecutor(1, Executors.newSingleThreadExecutor());
            case 4:
                return new ClockSource(1);
            default:
                return new ClockSource(0);
        }
    }
}
