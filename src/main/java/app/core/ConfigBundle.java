/*
 * An immutable holder for a config source, its item list, extras and a label, each stored exactly
 * as passed to the constructor.
 */
package app.core;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

public final class ConfigBundle {

    public static final int defaultValue;
    public final ConfigSource source;
    public final ConfigExtras extras;
    public final List items;
    public final String label;

    static {
        defaultValue = 0;
        DesugarCollections.unmodifiableList(new ArrayList());
    }

    public ConfigBundle(ConfigSource source, List items, ConfigExtras extras, String label) {
        this.source = source;
        this.items = items;
        this.extras = extras;
        this.label = label;
    }
}
