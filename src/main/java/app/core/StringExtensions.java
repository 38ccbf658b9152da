/*
 * Static wrappers that pass each call straight to kotlin.text's StringsKt, so Java code calls
 * Kotlin's string helpers with the argument order listed here.
 */
package app.core;

import kotlin.text.StringsKt;

/** The app's name for kotlin.text's string helpers (StringsKt), called from Java. */
public final class StringExtensions {
    private StringExtensions() {
    }

    public static CharSequence trim(String str) {
        return StringsKt.trim((CharSequence) str);
    }

    public static boolean isBlank(CharSequence str) {
        return StringsKt.isBlank(str);
    }

    public static boolean contains(CharSequence str, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(str, other, ignoreCase);
    }

    /**
     * The delimiter comes first here but second in StringsKt; if str has no delimiter, missing is
     * returned.
     */
    public static String substringBefore(char delimiter, String str, String missing) {
        return StringsKt.substringBefore(str, delimiter, missing);
    }

    public static String substringAfterLast(char delimiter, String str, String missing) {
        return StringsKt.substringAfterLast(str, delimiter, missing);
    }

    /**
     * A string of fewer than four characters comes back whole.
     */
    public static String lastFour(String str) {
        return StringsKt.takeLast(str, 4);
    }
}
