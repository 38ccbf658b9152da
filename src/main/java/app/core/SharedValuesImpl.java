package app.core;

/** The values of the flag family SharedValues (a stand-in: each flag gives its default). */
public final class SharedValuesImpl implements SharedValues {
    public static final FlagValue kind21Value = new FlagValue(0L);
    public static final FlagValue kind23Value = new FlagValue(0L);
    public static final FlagValue kind24Value = new FlagValue(0L);
    public static final FlagValue kind26Value = new FlagValue(0L);
    public static final FlagValue kind27Value = new FlagValue(0L);
    public static final FlagValue kind28Value = new FlagValue(0L);
}
