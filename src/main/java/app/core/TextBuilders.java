package app.core;

/**
 * Ends a toString that a StringBuilder holds.
 */
public final class TextBuilders {
    public static String finish(StringBuilder sb, int value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
