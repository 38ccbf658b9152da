package app.core;

/** The composer's marker of a slot with nothing remembered yet (Composer.Companion.getEmpty()), as ChatContentLambda reads it. */
public final class ComposerValues {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();

    private ComposerValues() {
    }
}
