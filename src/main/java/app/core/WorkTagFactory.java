package app.core;

/**
 * WorkManager's log tags (androidx.work.Logger.tagWithPrefix).
 */
public final class WorkTagFactory {
    public static String tagWithPrefix(String tag) {
        return androidx.work.Logger.tagWithPrefix(tag);
    }
}
