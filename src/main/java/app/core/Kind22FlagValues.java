package app.core;

/** The values of the flag family Kind22Flags (a stand-in: each flag gives its default). */
public final class Kind22FlagValues implements Kind22Flags {
    public static final FlagValue kind22Value = new FlagValue(Boolean.FALSE);
}
