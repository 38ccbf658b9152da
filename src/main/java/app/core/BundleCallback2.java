/*
 * Binder interface with a single callback that delivers a result Bundle.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback2
    extends IInterface {
    void onResult(Bundle bundle);
}
