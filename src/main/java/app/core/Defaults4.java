/*
 * Holds a shared event stream, created once at class load, and a default radius of 22.
 */
package app.core;

public abstract class Defaults4 {
    public static final MutableEventStream eventChannel;
    public static final float defaultRadius = 22;

    static {
        eventChannel = ExtendUtils5.createEventStream(300, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, 2);
    }
}
