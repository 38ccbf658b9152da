package app.core;

import android.os.Bundle;

/**
 * An extras bundle together with three boolean flags, readable from a {@link Bundle}.
 */
public final class PlaybackFlags {
    static {
        int apiLevel = DeviceInfo.apiLevel;
    }

    /**
     * Key of the nested extras bundle.
     */
    public static final String KEY_BUNDLE = Integer.toString(0, 36);

    /**
     * Key of the first flag.
     */
    public static final String KEY_FIRST_FLAG = Integer.toString(1, 36);

    /**
     * Key of the second flag.
     */
    public static final String KEY_SECOND_FLAG = Integer.toString(2, 36);

    /**
     * Key of the third flag.
     */
    public static final String KEY_THIRD_FLAG = Integer.toString(3, 36);

    /**
     * Copy of the extras bundle.
     */
    public final Bundle bundle;

    /**
     * The first flag.
     */
    public final boolean firstFlag;

    /**
     * The second flag.
     */
    public final boolean secondFlag;

    /**
     * The third flag.
     */
    public final boolean thirdFlag;

    /**
     * Creates flag object.
     *
     * @param bundle      extras, copied into a new {@link Bundle}.
     * @param firstFlag   the first flag value.
     * @param secondFlag  the second flag value.
     * @param thirdFlag   the third flag value.
     */
    public PlaybackFlags(Bundle bundle, boolean firstFlag, boolean secondFlag,
                        boolean thirdFlag) {
        // Copies the bundle, so later puts or removals on the caller's bundle don't change this
        // object's bundle.
        this.bundle = new Bundle(bundle);
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    /**
     * Keys are the base-36 strings "0" to "3", so writers must use the same keys. A missing flag
     * reads as false.
     */
    public static PlaybackFlags fromBundle(Bundle bundle) {
        Bundle optional_args = bundle.getBundle(KEY_BUNDLE);
        boolean firstFlag = bundle.getBoolean(KEY_FIRST_FLAG, false);
        boolean secondFlag = bundle.getBoolean(KEY_SECOND_FLAG, false);
        boolean thirdFlag = bundle.getBoolean(KEY_THIRD_FLAG, false);
        // A missing nested bundle becomes an empty one, so the bundle field is never null when
        // built from here.
        return new PlaybackFlags(optional_args == null ? Bundle.EMPTY : optional_args, firstFlag,
                secondFlag, thirdFlag);
    }
}
