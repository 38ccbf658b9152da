/*
 * Forwards logging calls to a delegate that is either the real EventConnector or, until one
 * arrives, a DeferredValue. Value and notification calls are dropped while no connector is
 * present. Session creation is posted to the DeferredValue. The query and listener methods do
 * nothing and return 0 or an empty list.
 */
package app.core;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class SwitchableEventLogger implements EventConnector {
    /**
     * volatile so a connector set from another thread is seen. Each method reads it once into a
     * local so the type check and the call see the same object.
     */
    public volatile Object delegate;

    @Override
    public final void putValue(String key, String value) {
        Object current = this.delegate;
        EventConnector connector = current instanceof EventConnector ? (EventConnector) current : null;
        if (connector != null) {
            connector.putValue(key, value);
        }
    }

    @Override
    public final LogSession createSession(String type, ResultCallback9 eventSink) {
        Object current = this.delegate;
        if (current instanceof EventConnector) {
            return ((EventConnector) current).createSession(type, eventSink);
        }
        // the real connector is not available yet: register once it arrives
        final DeferredValue handler = (DeferredValue) current;
        // The caller gets this session immediately, with an empty session set, while the posted
        // CallbackTask carries it along with the type and sink. A delegate of neither type makes
        // the cast throw ClassCastException.
        final ConnectorSession session = new ConnectorSession();
        session.sessions = new HashSet();
        handler.post(new CallbackTask(session, type, eventSink, 10));
        return session;
    }

    @Override
    public final void notifyWithExtras(String type, String message, Bundle extras) {
        Object current = this.delegate;
        EventConnector connector = current instanceof EventConnector ? (EventConnector) current : null;
        if (connector != null) {
            connector.notifyWithExtras(type, message, extras);
        }
    }

    @Override
    public final int getCount(String query) {
        // Reports no entries regardless of the query.
        return 0;
    }

    @Override
    public final void registerListener(LogListener listener) {
    }

    @Override
    public final void remove(String index) {
    }

    @Override
    public final List listItems(String query) {
        return Collections.emptyList();
    }
}
