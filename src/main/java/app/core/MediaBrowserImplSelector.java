/*
 * Chooses the media browser implementation once, at construction, from the running SDK level, and
 * passes all four arguments to it.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

public final class MediaBrowserImplSelector {
    public static final int IMPL_VERSION = 0;

    public final MediaBrowserImplBase impl;

    public MediaBrowserImplSelector(Context context, ComponentName serviceComponent, LoadMoreBinding callback, Bundle rootHints) {
        // The checks run from the newest level down: 26 or higher uses Api26, 23 to 25 use Api23
        // (SDK 24 lands there), and older levels use the base class.
        if (Build.VERSION.SDK_INT >= 26) {
            impl = new MediaBrowserImplApi26(context, serviceComponent, callback, rootHints);
        } else if (Build.VERSION.SDK_INT >= 23) {
            impl = new MediaBrowserImplApi23(context, serviceComponent, callback, rootHints);
        } else {
            impl = new MediaBrowserImplBase(context, serviceComponent, callback, rootHints);
        }
    }
}
