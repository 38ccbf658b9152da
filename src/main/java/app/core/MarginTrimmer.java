package app.core;

/**
 * Kotlin's trimMargin for Java callers.
 */
public final class MarginTrimmer {
    public static String trimMargin(String text) {
        return kotlin.text.StringsKt.trimMargin(text, "|");
    }
}
