/*
 * Handler bound to the given looper, with an optional callback. The int constructor behaves like
 * the single-looper constructor for any value of n.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(final Looper looper, int n) {
        super(looper);
        switch (n) {
            default: {
                Looper.getMainLooper();
            }
        }
    }

    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
