/*
 * A Callable whose index picks what call returns. Indexes 0 to 3 return the static instance fields
 * of four classes. Any other index builds a new "internal.platform" NamedFunction holding a
 * "getVersion" NamedFunction in its properties, so each call for that case yields a fresh object.
 */
package app.core;

import java.util.concurrent.Callable;

public final class ServiceProvider implements Callable {
    public final int index;

    public ServiceProvider(int i4) {
        this.index = i4;
    }

    @Override
    public final Object call() {
        int i4 = this.index;
        switch (i4) {
            case 0:
                return RuntimeDefaults.INSTANCE;
            case 1:
                return RuntimeSettings.INSTANCE;
            case 2:
                return RuntimeFlags.INSTANCE;
            case 3:
                return ComposeDefaults.instance;
            default:
                ScriptObject platform = new NamedFunction("internal.platform", 4);
                platform.properties.put("getVersion", new NamedFunction("getVersion", 0));
                return platform;
        }
    }
}
