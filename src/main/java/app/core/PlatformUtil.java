package app.core;

/**
 * Facts about the platform the app runs on.
 */
public final class PlatformUtil {
    public static final int apiLevel = android.os.Build.VERSION.SDK_INT;
}
