package app.core;

/**
 * Facts about the device the app runs on.
 */
public final class DeviceInfo {
    public static final int apiLevel = android.os.Build.VERSION.SDK_INT;
}
