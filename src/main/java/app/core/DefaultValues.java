package app.core;

public abstract class DefaultValues {
    public static final long defaultValue;

    static {
        // read only so that the source class gets initialized
        final int defaultIndex = AccountNavActivity.DEFAULT_INDEX;
        defaultValue = AccountNavActivity.DEFAULT_COLOR;
    }
}
