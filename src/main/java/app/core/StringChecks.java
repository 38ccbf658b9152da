package app.core;

/** Kotlin's string checks under the names their callers use (isBlank hands on to {@link StringUtils}). */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringUtils.isBlank(text);
    }

    /** Kotlin's String.startsWith(prefix, ignoreCase), as the contact list normalizes numbers. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
