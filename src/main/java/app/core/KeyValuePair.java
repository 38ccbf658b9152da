/*
 * Immutable pair of strings, with one ProviderStub instance shared through the static PROVIDER
 * field.
 */
package app.core;

public final class KeyValuePair {
    public static final ProviderStub PROVIDER = new ProviderStub(21);
    public final String key;
    public final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
