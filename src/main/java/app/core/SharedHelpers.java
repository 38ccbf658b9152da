package app.core;

public abstract class SharedHelpers {
    /**
     * One shared NoUnderlineStyle instance, created when the class is first loaded.
     */
    public static final NoUnderlineStyle defaultHelper = new NoUnderlineStyle();

    /** RowScope.weight, filling the space left (SharedUtils.weight), as MiscUtils names it. */
    public static Matcher2 fillWeight(androidx.compose.ui.Modifier modifier, float weight) {
        return SharedUtils.weight(modifier, weight);
    }

    /** Logs a warning under the tag: the message followed by the value. */
    public static void logWarningWithValue(int value, String message, String tag) {
        android.util.Log.w(tag, message + value);
    }
}
