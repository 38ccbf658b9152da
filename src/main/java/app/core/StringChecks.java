package app.core;

/** Kotlin's CharSequence.isBlank and startsWith under the names MultiTypeAdapter and the contact list call: hands on to {@link StringUtils}. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringUtils.isBlank(text);
    }

    /** kotlin.text's startsWith. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
