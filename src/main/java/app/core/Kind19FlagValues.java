package app.core;

/** The values of the flag family Kind19Flags (a stand-in: each flag gives its default). */
public final class Kind19FlagValues implements Kind19Flags {
    public static final FlagValue kind19Value = new FlagValue(Boolean.FALSE);
}
