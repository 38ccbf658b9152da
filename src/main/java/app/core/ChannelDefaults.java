/*
 * Holds the default channel buffer size, read once at class load through the
 * kotlinx.coroutines.channels.defaultBuffer property.
 */
package app.core;

public final class ChannelDefaults {

    public static final ChannelDefaults INSTANCE = new ChannelDefaults();
    public static final int DEFAULT_BUFFER = ((int) LinkifyUtil.readLongProperty("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646));
}
