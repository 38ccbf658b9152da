/*
 * Runs one of two actions on a BaseApp, picked by the mode given at construction: modes 0, 1 and 2
 * all send the app to the login screen through redirectToLogin, while any other mode only clears
 * the loginRedirected flag.
 */
package app.core;

import com.ixnevia.zigap.di.BaseApp;

import java.util.ArrayList;

public final class BaseAppRunnable implements Runnable {
    public final int mode;
    public final BaseApp app;

    public BaseAppRunnable(BaseApp baseApp, int mode) {
        this.mode = mode;
        this.app = baseApp;
    }

    @Override
    public final void run() {
        BaseApp baseApp = this.app;
        switch (this.mode) {
            case 0:
                ArrayList stack = BaseApp.activityStack;
                cw0.w(baseApp, "");
                baseApp.redirectToLogin();
                return;
            case 1:
                ArrayList stack2 = BaseApp.activityStack;
                cw0.w(baseApp, "");
                baseApp.redirectToLogin();
                return;
            case 2:
                ArrayList stack3 = BaseApp.activityStack;
                cw0.w(baseApp, "");
                baseApp.redirectToLogin();
                return;
            // Any mode outside 0 to 2 lands here, so this branch resets the flag without
            // redirecting.
            default:
                ArrayList stack4 = BaseApp.activityStack;
                cw0.w(baseApp, "");
                baseApp.loginRedirected = false;
                return;
        }
    }
}
