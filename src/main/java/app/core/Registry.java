/*
 * Holds Registration objects in a concurrent map keyed by each one's key(), and a later
 * registration with the same key replaces an earlier one. DEFAULT combines Registration(1) with
 * Registration.PRESET.
 */
package app.core;

import j$.util.concurrent.ConcurrentHashMap;

public final class Registry {
    public static final Registry DEFAULT;
    public final ConcurrentHashMap entries;

    static {
        Registration[] registrations = new Registration[1];
        registrations[0] = new Registration(1);
        DEFAULT = new Registry(registrations[0], Registration.PRESET);
    }

    public Registry(Registration... registrations) {
        this.entries = new ConcurrentHashMap<>();
        for (Registration registration : registrations) {
            this.entries.put(registration.key(), registration);
        }
    }
}
