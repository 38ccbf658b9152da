package app.core;

import android.os.Build;

public abstract class PlatformHelper {
    public static final PlatformImpl platformImpl;

    static {
        PlatformImpl impl;
        // API 24 and above get LocaleDelegateApi24, older versions get AppProcessHelper; the choice is
        // made once at class load.
        if (Build.VERSION.SDK_INT >= 24) {
            impl = new LocaleDelegateApi24();
        } else {
            impl = new AppProcessHelper(21);
        }

        platformImpl = impl;
    }

}
