/*
 * Loads fragment classes by name and caches them in two levels: class loader to a map, and then
 * class name to Class. The checked variant turns a lookup failure into an
 * IllegalStateExceptionWrapper whose message names the class.
 */
package app.core;

public final class FragmentClassLoader {
    /**
     * Static, so the cache is shared by every caller in the process.
     */
    public static final SyncLock classCache = new SyncLock();
    public final androidx.fragment.app.FragmentManager host;

    public FragmentClassLoader(androidx.fragment.app.FragmentManager host) {
        this.host = host;
    }

    public static Class loadFragmentClass(ClassLoader classLoader, String str) throws ClassNotFoundException {
        SyncLock cache = classCache;
        // An inner map is created the first time each class loader is seen.
        SyncLock fragmentClasses = (SyncLock) cache.get(classLoader);
        if (fragmentClasses == null) {
            fragmentClasses = new SyncLock();
            cache.put(classLoader, fragmentClasses);
        }
        Class cls = (Class) fragmentClasses.get(str);
        if (cls == null) {
            // Passing false loads the class without running its static initializers. Only
            // successful results are cached, so a missing name is looked up again on every call.
            cls = Class.forName(str, false, classLoader);
            fragmentClasses.put(str, cls);
        }
        return cls;
    }

    public static Class loadFragmentClassChecked(ClassLoader classLoader, String fragmentClassName) {
        try {
            return FragmentClassLoader.loadFragmentClass(classLoader, fragmentClassName);
        } catch (ClassNotFoundException classNotFoundException) {
            // Keeps the original exception as the cause.
            throw new IllegalStateExceptionWrapper(5,
                    ErrorMessages.concat("Unable to instantiate fragment ", fragmentClassName, ": make sure class name exists"),
                    classNotFoundException);
        } catch (ClassCastException classCastException) {
            throw new IllegalStateExceptionWrapper(5,
                    ErrorMessages.concat("Unable to instantiate fragment ", fragmentClassName,
                            ": make sure class is a valid subclass of Fragment"),
                    classCastException);
        }
    }
}
