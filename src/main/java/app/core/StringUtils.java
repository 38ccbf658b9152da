package app.core;

import java.util.List;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/**
 * R8's merged class of kotlin.text's string functions (StringsKt), with the card-number helpers
 * that call them: a card number is shown in groups of four and masked down to its last four digits.
 */
public final class StringUtils {

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** isNullOrEmpty. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmptyString(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** Drops every leading and trailing c. */
    public static String stripChar(String text, char c) {
        return StringsKt.trim(text, new char[]{c});
    }

    /** Pads text with leading zeros to length, as dates are written. */
    public static String padStart(int length, String text) {
        return StringsKt.padStart(text, length, '0');
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** Removes every oldValue. */
    public static String replace(String text, String oldValue) {
        return StringsKt.replace(text, oldValue, "", false);
    }

    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** The last four characters, as a masked card number ends. */
    public static String takeLast(String text) {
        return StringsKt.takeLast(text, 4);
    }

    public static String lastDigits(String text) {
        return StringsKt.takeLast(text, 4);
    }

    /** The text up to the first c, or all of it. */
    public static String takeUntil(String text, char c) {
        return StringsKt.substringBefore(text, c, text);
    }

    public static String substring(CharSequence text, IntRange range) {
        return StringsKt.substring(text, range);
    }

    /** Groups of four characters, as a card number is shown. */
    public static List<String> chunked(CharSequence text) {
        return StringsKt.chunked(text, 4);
    }

    /**
     * indexOf with Kotlin's default-argument mask: bit 2 leaves startIndex at 0, bit 4 ignoreCase
     * false.
     */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

    public static int nextIndexOf(int startIndex, CharSequence text, String other, boolean ignoreCase) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    /** split with Kotlin's default-argument mask: bit 4 leaves limit at 0. */
    public static List<String> split(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }
}
