package app.core;

import android.content.Context;

/**
 * The card screens' secure storage, as SecureStorageHelper_Factory builds it from the application
 * context; nothing calls a member of it.
 */
public final class SecureStorageHelper {
    public final Context context;

    public SecureStorageHelper(Context context) {
        this.context = context;
    }
}
