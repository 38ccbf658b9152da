/*
 * Caches java.util.logging loggers, wrapped as Logger2 adapters, in a concurrent map keyed by
 * name.
 */
package app.core;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.logging.Logger;

public final class LoggerRegistry implements LoggerProvider {
    public ConcurrentHashMap loggers;

    @Override
    public Logger2 getLogger(String name) {
        String finalName;
        // ROOT in any letter case maps to the empty name, which java.util.logging uses for its
        // root logger.
        if (name.equalsIgnoreCase("ROOT")) {
            finalName = "";
        } else {
            finalName = name;
        }
        ConcurrentHashMap existing = loggers;
        Logger2 found = (Logger2) existing.get(finalName);
        if (found != null) {
            return found;
        }
        Logger logger = Logger.getLogger(finalName);
        Logger2 adapter = new LoggerAdapter2(logger);
        // If another thread stored an adapter first, putIfAbsent returns it and that one is used,
        // so each name keeps one adapter.
        Logger2 previous = (Logger2) existing.putIfAbsent(finalName, adapter);
        if (previous != null) {
            return previous;
        }
        return adapter;
    }

    public Object findValue(ValueDescriptor descriptor, ProviderStub key) {
        NullChecks.checkNotNullParameter(descriptor, "descriptor");
        // The same map is read with a descriptor key and a nested map is expected; a missing
        // descriptor or key yields null.
        Map map = (Map) loggers.get(descriptor);
        Object value = map != null ? map.get(key) : null;
        return value != null ? value : null;
    }
}
