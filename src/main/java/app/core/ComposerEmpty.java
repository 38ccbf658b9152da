package app.core;

/** The composer's marker of a slot with nothing remembered yet (Composer.Companion.getEmpty()). */
public final class ComposerEmpty {
    public static final Object VALUE = androidx.compose.runtime.Composer.Companion.getEmpty();
}
