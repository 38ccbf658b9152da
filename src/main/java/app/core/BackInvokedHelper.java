/*
 * Wraps the platform predictive-back API: it gets an activity's back dispatcher, wraps a handler
 * in BackInvokedCallbackAdapter and passes it with the dispatcher to TextLayoutBuilder.register.
 * The object registerCallback returns is what unregisterCallback expects back.
 */
package app.core;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import j$.util.Objects;

public abstract class BackInvokedHelper {
    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * The dispatcher arrives as Object and is cast, so anything that is not an
     * OnBackInvokedDispatcher fails with ClassCastException.
     */
    public static OnBackInvokedCallback registerCallback(Object dispatcher, BackEventHandler callback) {
        Objects.requireNonNull(callback);
        BackInvokedCallbackAdapter compatCallback = new BackInvokedCallbackAdapter(0, callback);
        TextLayoutBuilder.register((OnBackInvokedDispatcher) dispatcher, compatCallback);
        return compatCallback;
    }

    public static void unregisterCallback(Object dispatcher, Object callback) {
        OnBackInvokedCallback registeredCallback = TextLayoutBuilder.toCallback(callback);
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(registeredCallback);
    }
}
