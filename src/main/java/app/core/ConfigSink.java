/*
 * Receives a tag and configuration entries, and reports whether it is active.
 */
package app.core;

public interface ConfigSink {
    void setTag(String tag);

    void addEntries(ConfigEntry... attributes);

    boolean isActive();
}
