package app.core;

/** The values of the flag family Kind25Flags (a stand-in: each flag gives its default). */
public final class Kind25FlagValues implements Kind25Flags {
    public static final FlagValue kind25Value = new FlagValue(Boolean.FALSE);
}
