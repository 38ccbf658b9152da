/*
 * Lazily builds one process-wide storage context, caches it in DeviceContextHolder.instance, and
 * returns it on every get call. Double-checked locking on the holder class ensures only one thread
 * builds it.
 */
package app.core;

import android.content.Context;
import android.os.Build;

public final class DeviceStorageContextProvider implements Provider3 {
    public Context context;

    @Override
    public final Object get() {
        Context baseContext = this.context;
        StorageContext storageContext = DeviceContextHolder.instance;
        if (storageContext == null) {
            // The second read inside the lock stops two threads that both saw null from building
            // it twice. Later callers get the cached value even when their own context differs.
            synchronized (DeviceContextHolder.class) {
                storageContext = DeviceContextHolder.instance;
                if (storageContext == null) {
                    String buildType = Build.TYPE;
                    String buildTags = Build.TAGS;
                    FlagSet defaults = StorageFlags.DEFAULTS;
                    // only debug-signed eng/userdebug builds get a real storage context
                    boolean allowDeviceStorage = false;
                    // For example, TYPE "userdebug" with TAGS "release-keys" fails the tag test,
                    // so the empty context is used.
                    if ((buildType.equals("eng") || buildType.equals("userdebug")) && (buildTags.contains("dev-keys") || buildTags.contains("test-keys"))) {
                        allowDeviceStorage = true;
                    }
                    if (allowDeviceStorage) {
                        // Switches to device-protected storage only when the platform supports it
                        // and the context is not already device-protected.
                        if (StorageSupport.supportsDeviceProtectedStorage() && !baseContext.isDeviceProtectedStorage()) {
                            baseContext = baseContext.createDeviceProtectedStorageContext();
                        }
                        storageContext = StorageContexts.of(baseContext);
                    } else {
                        storageContext = EmptyStorageContext.INSTANCE;
                    }
                    DeviceContextHolder.instance = storageContext;
                }
            }
        }
        return storageContext;
    }
}
