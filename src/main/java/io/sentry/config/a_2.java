package io.sentry.config;

/**
 * The app's R8 grab-bag that its callers name io.sentry.config.a_2: unrelated static helpers merged into
 * one class. Each member is written from its callers, under the letter they call it by.
 */
public final class a_2 {
    private a_2() {
    }

    /** Whether the fragment's app may place calls (CALL_PHONE granted). */
    public static boolean y(androidx.fragment.app.Fragment fragment) {
        return androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(),
                android.Manifest.permission.CALL_PHONE) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the app may read the precise location (ACCESS_FINE_LOCATION granted). */
    public static boolean A(android.content.Context context) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /** The stream, read through Sentry's file-read tracing. */
    public static java.io.FileInputStream G(java.io.FileInputStream stream, String name) throws java.io.FileNotFoundException {
        return io.sentry.instrumentation.file.SentryFileInputStream.Factory.create(stream, name);
    }
}
