package app.core;

/** The when's mapping of the log level enum (by ordinal) to its branch: each level in order, from 1. */
public final class LevelSwitchMap {
    public static final int[] MAPPING = {1, 2, 3, 4};
}
