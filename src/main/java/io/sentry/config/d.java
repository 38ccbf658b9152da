package io.sentry.config;

/**
 * The R8 name the app's code calls Sentry's PropertiesProvider by; a is getProperty.
 */
public interface d extends PropertiesProvider {
    default String a(String key) {
        return getProperty(key);
    }
}
