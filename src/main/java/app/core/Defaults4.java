package app.core;

/**
 * Holds shared defaults; the channel is created once, when the class loads.
 */
public abstract class Defaults4 {
    public static final EventChannel eventChannel;
    public static final float defaultRadius = 22;

    static {
        eventChannel = ExtendUtils5.createChannel(300, 0, OverflowPolicy.SUSPEND, 2);
    }
}
