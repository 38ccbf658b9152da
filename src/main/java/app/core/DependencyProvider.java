/*
 * Supplies one of three dependencies from an InflaterModule, chosen by kind. Kind 0 gives the
 * display config, kind 1 the display message, and any other value the Application's
 * LayoutInflater. Each value passes through requireNonNullReturn before it is returned.
 */
package app.core;

import android.app.Application;
import android.view.LayoutInflater;
import javax.inject.Provider;

public final class DependencyProvider implements Provider {

    public final int kind;
    public final InflaterModule module;

    public DependencyProvider(InflaterModule module, int kind) {
        this.kind=kind;
        this.module=module;
    }

    @Override
    public final Object get() {
        switch(kind) {
            case 0:
                DisplayConfig config = (DisplayConfig) this.module.layoutConfig;
                MusicPlayerUtils.requireNonNullReturn(config);
                return config;
            case 1:
                DisplayMessage message = (DisplayMessage) this.module.message;
                MusicPlayerUtils.requireNonNullReturn(message);
                return message;
            default:
                // "layout_inflater" is the name of Android's LayoutInflater system service.
                LayoutInflater systemService = (LayoutInflater) ((Application) this.module.application).getSystemService("layout_inflater");
                MusicPlayerUtils.requireNonNullReturn(systemService);
                return systemService;
        }
    }
}
