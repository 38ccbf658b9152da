/*
 * Probes the class path once during class initialization; isPlainAndroid is true only when
 * libcore.io.Memory loads and the Robolectric class does not.
 */
package app.core;

public abstract class RuntimeEnvironment {
    public static final Class libcoreMemoryClass;
    public static final boolean isRobolectric;

    static {
        Class robolectricClass = null;
        Class libClass = null;
        try {
            // Catching Throwable also absorbs linkage and initialization errors, which leaves the
            // class null.
            libClass = Class.forName("libcore.io.Memory");
        } catch (Throwable unused) {
        }
        libcoreMemoryClass = libClass;
        try {
            robolectricClass = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable unused2) {
        }
        isRobolectric = robolectricClass != null;
    }

    public static boolean isPlainAndroid() {
        Class cls = libcoreMemoryClass;
        return cls != null && !isRobolectric;
    }
}
