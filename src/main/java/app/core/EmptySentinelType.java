package app.core;

import org.json.JSONObject;

/**
 * The crash reporter's default settings transform (DelegatingHolder.parseSettings takes it for a
 * settings version it can't read): it ignores the JSON and gives the default settings, which
 * expire an hour from now. Kind 27 is ConfigOption's default key updater (Glide's empty updater),
 * which adds nothing to the key.
 */
public final class EmptySentinelType implements SettingsJsonParser, OptionKeyUpdater {
    public final int kind;

    public EmptySentinelType(int kind) {
        this.kind = kind;
    }

    @Override
    public SettingsResult parseSettings(TimeProvider timeProvider, JSONObject json) {
        return new SettingsResult(System.currentTimeMillis() + 3600 * 1000L, new WorkTagFactory(8),
                new ReportFlags(true, false, false), 10.0, 1.2, 60);
    }

    @Override
    public void update(byte[] keyBytes, Object value, java.security.MessageDigest messageDigest) {
    }
}
