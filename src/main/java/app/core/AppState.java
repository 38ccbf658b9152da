package app.core;

import android.content.Context;

import com.ixnevia.zigap.di.BaseApp;

/**
 * The process-wide state of {@link AppGlobals} (every field is the same static field), with the
 * accessors that callers use under this name.
 */
public abstract class AppState extends AppGlobals {

    /** The messaging token; null until the messaging service reports one. */
    public static String firebaseToken;

    public static final Context appContext() {
        return getAppContext();
    }

    public static final Context context() {
        return getAppContext();
    }

    public static final Context getContext() {
        return getAppContext();
    }

    public static final BaseApp instance() {
        return getApplication();
    }

    public static final BaseApp currentApp() {
        return getApplication();
    }
}
