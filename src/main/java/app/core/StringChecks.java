package app.core;

/** Kotlin's CharSequence.isBlank under the name MultiTypeAdapter calls: hands on to {@link StringUtils}. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringUtils.isBlank(text);
    }
}
