package app.core;

/** The values of the flag family Kind20Flags (a stand-in: each flag gives its default). */
public final class Kind20FlagValues implements Kind20Flags {
    public static final FlagValue kind20Value = new FlagValue(Boolean.FALSE);
}
