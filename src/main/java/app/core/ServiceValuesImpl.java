package app.core;

/** The values of the flag family ServiceValues (a stand-in: each flag gives its default). */
public final class ServiceValuesImpl implements ServiceValues {
    public static final FlagValue kind17Value = new FlagValue(Boolean.FALSE);
    public static final FlagValue kind18Value = new FlagValue(Boolean.FALSE);
}
