/*
 * Lets callers add and remove a ValueConsumer that is told of configuration changes.
 */
package app.core;

public interface ConfigurationChangeSource {
    void addOnConfigurationChangedListener(ValueConsumer listener);

    void removeOnConfigurationChangedListener(ValueConsumer listener);
}
