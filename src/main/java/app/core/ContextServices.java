package app.core;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** androidx's ContextCompat.getSystemService under its R8 name: a system service by its class, or null. */
public final class ContextServices {
    private ContextServices() {
    }

    public static <T> T getService(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
