/*
 * Queues one measurement call for later, and run picks the call from apiKind. With 0 it clears a
 * conditional user property, with 1 it fetches them into a BundleReceiver, and with any other
 * value it sets the current screen from an Activity. Each branch reads the proxy from the owning
 * host only when the task runs. The Activity constructor always selects the screen call, while the
 * general constructor takes the kind and an untyped payload that must match it.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

public final class ConditionalUserPropertyTask extends BaseTask {

    public final int apiKind;

    public final String origin;

    public final String eventName;

    public final Object payload;

    public final MeasurementHost owner;

    public ConditionalUserPropertyTask(MeasurementHost service, Activity screen, String type, String account) {
        super(service, true);
        this.apiKind = 2;
        this.payload = screen;
        this.origin = type;
        this.eventName = account;
        this.owner = service;
    }

    @Override
    public final void run() {
        switch (apiKind) {
            case 0: {
                MeasurementProxy proxy = this.owner.service;
                Check.checkNotNull(proxy);
                // Kind 0 expects the payload to be a Bundle.
                proxy.clearConditionalUserProperty(this.origin, this.eventName, (Bundle) this.payload);
                return;
            }
            case 1: {
                MeasurementProxy proxy = this.owner.service;
                Check.checkNotNull(proxy);
                // Kind 1 expects the payload to be a BundleReceiver, which gets the result.
                proxy.getConditionalUserProperties(this.origin, this.eventName, (BundleReceiver) this.payload);
                return;
            }
            default: {
                MeasurementProxy proxy = this.owner.service;
                Check.checkNotNull(proxy);
                // The activity is wrapped before it is passed on; origin and eventName carry the
                // screen strings.
                proxy.setCurrentScreen(new ActivityWrapper((Activity) this.payload), this.origin, this.eventName, this.kind);
                return;
            }
        }
    }

    @Override
    public void cancel() {
        // Only kind 1 has someone waiting, so cancelling hands its receiver a null result; the
        // other kinds do nothing.
        switch (this.apiKind) {
            case 1:
                ((BundleReceiver) this.payload).onResult(null);
                return;
            default:
                return;
        }
    }

    public ConditionalUserPropertyTask(MeasurementHost service, String type, String account, Object item, int kind) {
        super(service, true);
        this.apiKind = kind;
        this.origin = type;
        this.eventName = account;
        this.payload = item;
        this.owner = service;
    }

}
