package io.sentry;

/** The R8 name the app's code calls Sentry by: c is Sentry.getSpan, the active span (null when none). */
public final class S0 {
    private S0() {
    }

    public static T c() {
        ISpan span = Sentry.getSpan();
        return span != null ? new T(span) : null;
    }
}
