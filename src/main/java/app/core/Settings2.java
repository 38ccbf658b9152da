package app.core;

/** The settings that hold the loggers of each level (DelegatingHolder logs through them). */
public final class Settings2 {
    private final LogChannels logChannels;

    public Settings2(LogChannels logChannels) {
        this.logChannels = logChannels;
    }

    public LogChannels getLogChannels() {
        return logChannels;
    }
}
