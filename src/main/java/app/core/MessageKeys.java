/*
 * Holds one shared key set built once from six short key strings.
 */
package app.core;

public abstract class MessageKeys {
    public static final DispatchHolder KEYS = DispatchHolder.escapeJsonStrings("s", "e", "o", "nm", "m", "hd");
}
