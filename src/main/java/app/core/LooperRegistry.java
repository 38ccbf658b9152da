package app.core;

/** The shared "no options" value of Play services clients. */
public final class LooperRegistry {
    public static final LooperProvider DEFAULT_LOOPER = new LooperProvider();

    private LooperRegistry() {
    }
}
