package app.core;

/**
 * WorkManager's log tags (androidx.work.Logger.tagWithPrefix). As the crash reporter's session
 * settings (SettingsResult.session) it holds the limit of custom exception events per session.
 */
public final class WorkTagFactory {
    public final int maxCustomExceptionEvents;

    public WorkTagFactory(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }

    public static String tagWithPrefix(String tag) {
        return androidx.work.Logger.tagWithPrefix(tag);
    }
}
