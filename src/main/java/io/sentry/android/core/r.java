package io.sentry.android.core;

/**
 * The R8 name the app's code calls Sentry's logcat adapter by; each call hands on to
 * {@link SentryLogcatAdapter}, which logs to logcat and adds a Sentry breadcrumb.
 */
public final class r {
    private r() {
    }

    public static int c(String tag, String msg) {
        return SentryLogcatAdapter.e(tag, msg);
    }

    public static int d(String tag, String msg, Throwable tr) {
        return SentryLogcatAdapter.e(tag, msg, tr);
    }

    public static int e(String tag, String msg) {
        return SentryLogcatAdapter.w(tag, msg);
    }

    public static int s(String tag, String msg, Throwable tr) {
        return SentryLogcatAdapter.w(tag, msg, tr);
    }

    public static int t(String tag, String msg) {
        return SentryLogcatAdapter.w(tag, msg);
    }

    public static int d(String tag, String msg) {
        return SentryLogcatAdapter.e(tag, msg);
    }
}
