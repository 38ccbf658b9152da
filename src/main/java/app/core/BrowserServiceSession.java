/*
 * Passes its context, component name, callback and arguments unchanged to
 * BrowserServiceSessionBase and adds no behaviour of its own.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

public class BrowserServiceSession extends BrowserServiceSessionBase {

    public BrowserServiceSession(Context context, ComponentName componentName,
                              LoadMoreBinding callback, Bundle args) {
        super(context, componentName, callback, args);
    }
}
