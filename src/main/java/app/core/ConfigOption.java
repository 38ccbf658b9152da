/*
 * A named configuration option that holds a key, a default value and an OptionKeyUpdater. equals
 * and hashCode use only the key, so options with the same key but different defaults or updaters
 * are equal.
 */
package app.core;

import android.text.TextUtils;

public final class ConfigOption {
    public static final EmptySentinelType DEFAULT_UPDATER = new EmptySentinelType(27);
    public volatile byte[] cachedBytes;

    public final String key;
    public final Object defaultValue;
    public final OptionKeyUpdater updater;

    /**
     * A null or empty key is rejected here, so equals, hashCode and toString can dereference key
     * without checking it.
     */
    public ConfigOption(String str, Object obj, OptionKeyUpdater keyUpdater) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = str;
        this.defaultValue = obj;
        this.updater = keyUpdater;
    }

    /**
     * Takes the default value first and the key second; every option built here shares
     * DEFAULT_UPDATER.
     */
    public static ConfigOption of(Object obj, String str) {
        return new ConfigOption(str, obj, DEFAULT_UPDATER);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof ConfigOption) {
            return this.key.equals(((ConfigOption) obj).key);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return PathBuilder2.build(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
