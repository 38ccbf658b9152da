package app.core;

/** StringBuilder steps as Kotlin's string templates compile them. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends the int and the closing char, and gives the text. */
    public static String appendClosing(StringBuilder builder, int value, char closing) {
        return builder.append(value).append(closing).toString();
    }

    /** Appends the long and the suffix, and gives the text. */
    public static String appendWithSuffix(long value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }
}
