/*
 * Holds calls back until a config selector is available, then routes each call through it. The
 * picker starts as ChannelManager.IDLE. newStream asks the manager's executor to run a resolution
 * action and, if the picker is still idle, returns a QueuedCall whose task is also run on that
 * executor. updateState installs a selector and, on leaving IDLE, drains the manager's client
 * calls. selectStream turns the current selector into a stream through the delayed transport or a
 * PickerStream.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ResolvingChannel extends Channel2 {
    public final String authority;

    /**
     * Holds the current selector: IDLE means none has been set yet, and null sends calls straight
     * to the delayed transport.
     */
    public final AtomicReference picker;
    public final ChannelManager manager;
    public final DelayedTransport delayed;

    public ResolvingChannel(ChannelManager channelManager, String authority) {
        this.manager = channelManager;
        this.picker = new AtomicReference<>(ChannelManager.IDLE);
        this.delayed = new DelayedTransport(this);
        Coerce.requireValue(authority, "authority");
        this.authority = authority;
    }

    @Override
    public final String getAuthority() {
        return this.authority;
    }

    @Override
    public final CallHandle newStream(MethodSpec method, CallSettings settings) {
        AtomicReference picker = this.picker;
        Object current = picker.get();
        InitialSelector idle = ChannelManager.IDLE;
        if (current != idle) {
            return this.selectStream(method, settings);
        }

        ChannelManager manager = this.manager;
        manager.executor.execute(new Action(29, this));
        // Read again after scheduling, since the picker can change between the two reads.
        if (picker.get() != idle) {
            return this.selectStream(method, settings);
        }

        // Once the manager is shut down no call is queued, and a ReportingTree is returned
        // instead.
        if (manager.isShutdown.get()) {
            return new ReportingTree(2);
        }

        // Queue the call until a config selector becomes available.
        Context2 context = Context2.current();
        QueuedCall call = new QueuedCall(this, context, method, settings);
        Task3 task = new Task3(this, 23, call);
        manager.executor.execute(task);
        return call;
    }

    public final CallHandle selectStream(MethodSpec method, CallSettings settings) {
        ConfigSelectorHolder selector = (ConfigSelectorHolder) this.picker.get();
        DelayedTransport delayed = this.delayed;
        if (selector == null) {
            return delayed.newStream(method, settings);
        }

        // Only a ServiceConfigPicker gets route lookups here; any other non-null selector is
        // wrapped in a PickerStream.
        if (selector instanceof ServiceConfigPicker) {
            ServiceConfig config = ((ServiceConfigPicker) selector).config;
            String serviceName = (String) method.serviceName;
            // Routes are looked up by method name, then by service name, then the config default.
            // With none found, the settings pass unchanged.
            Route route = (Route) config.methodRoutes.get((String) method.methodName);
            if (route == null) {
                route = (Route) config.serviceRoutes.get(serviceName);
            }
            if (route == null) {
                route = config.defaultRoute;
            }
            return delayed.newStream(method, route != null ? settings.withOption(Route.ROUTE_KEY, route) : settings);
        }

        return new PickerStream(selector, delayed, this.manager.transport, method, settings);
    }

    public final void updateState(ConfigSelectorHolder selector) {
        AtomicReference picker = this.picker;
        ConfigSelectorHolder previous = (ConfigSelectorHolder) picker.get();
        picker.set(selector);
        // Queued calls are drained only on the first change away from IDLE; later updates do not
        // drain again.
        if(previous == ChannelManager.IDLE) {
            Collection calls = this.manager.clientCalls;
            // A null clientCalls collection means there is nothing to drain.
            if(calls != null) {
                Iterator iterator = calls.iterator();

                while(iterator.hasNext()) {
                    ((QueuedCall)iterator.next()).drain();
                }
            }

        }
    }
}
