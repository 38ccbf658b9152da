package app.core;

/**
 * WorkManager's log tags under their R8 name (see WorkTagFactory).
 */
public final class EG0 {
    public static String n(String tag) {
        return WorkTagFactory.tagWithPrefix(tag);
    }
}
