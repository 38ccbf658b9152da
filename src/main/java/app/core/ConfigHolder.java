/*
 * Holds one shared default ConfigEntry, built once at class load from the CONFIG environment and
 * mode constants.
 */
package app.core;

public abstract class ConfigHolder {
    public static final ConfigEntry DEFAULT_ENTRY;

    static {
        DEFAULT_ENTRY = new ConfigEntry(AppEnvironment.CONFIG_ENVIRONMENT, LazyMode.CONFIG_MODE);
    }
}
