/*
 * Binder that hands local clients a reference to the bound service.
 */
package app.core;

import android.os.Binder;

public final class ServiceBinder2 extends Binder {
    public final BoundService service;

    public ServiceBinder2(BoundService boundService) {
        this.service = boundService;
    }

}
