/*
 * An IOException for a missing internet connection, with a fixed message whatever the context.
 */
package app.core;

import android.content.Context;

import java.io.IOException;

public final class NoConnectivityException extends IOException {
    public NoConnectivityException(Context context) {
        super("No internet connection");
    }
}
