package app.core;

/** The values of the flag family DefaultKindFlags (a stand-in: each flag gives its default). */
public final class DefaultKindFlagValues implements DefaultKindFlags {
    public static final FlagValue defaultKindValue = new FlagValue(Boolean.FALSE);
}
