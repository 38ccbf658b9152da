/*
 * Platform factory that builds Engine2 instances by name and always reports itself supported. Its
 * SDK tier depends on whether the Android framework can be found at runtime.
 */
package app.core;

public final class AndroidPlatform extends PlatformFactory {
    @Override
    public Engine createEngine(String name) {
        return new Engine2(name);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public int getSdkTier() {
        ClassLoader classLoader = AndroidPlatform.class.getClassLoader();
        int i = 3;
        // A higher tier is reported when the Android framework is present
        try {
            // Passing false loads the class without running its static initializer. Any caught
            // failure, such as ClassNotFoundException, leaves the tier at 3.
            Class.forName("android.app.Application", false, classLoader);
            i = 8;
        } catch (Exception e) {
        }
        return i;
    }
}
