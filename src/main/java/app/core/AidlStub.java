/*
 * Abstract Binder base that also implements RemoteInterface and exposes a version constant of 0.
 */
package app.core;

import android.os.Binder;

public abstract class AidlStub extends Binder implements RemoteInterface {
    public static final int VERSION = 0;

}
