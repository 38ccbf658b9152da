package app.core;

import org.json.JSONObject;

/**
 * The crash reporter's default settings transform (DelegatingHolder.parseSettings takes it for a
 * settings version it can't read): it ignores the JSON and gives the default settings, which
 * expire an hour from now.
 */
public final class EmptySentinelType implements SettingsJsonParser {
    public final int kind;

    public EmptySentinelType(int kind) {
        this.kind = kind;
    }

    @Override
    public SettingsResult parseSettings(TimeProvider timeProvider, JSONObject json) {
        return new SettingsResult(System.currentTimeMillis() + 3600 * 1000L, new WorkTagFactory(8),
                new ReportFlags(true, false, false), 10.0, 1.2, 60);
    }
}
