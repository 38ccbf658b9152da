/*
 * Receives a string message together with an accompanying Android Bundle.
 */
package app.core;

import android.os.Bundle;

public interface BundleCallback {
    void onMessage(String str, Bundle bundle);
}
