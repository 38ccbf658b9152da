package app.core;

/**
 * The scope a pager hands each of its pages (the app's renderer passes INSTANCE); a page's content
 * reads nothing from it.
 */
public final class ComposerKeyHolder {
    public static final ComposerKeyHolder INSTANCE = new ComposerKeyHolder();

    private ComposerKeyHolder() {
    }
}
