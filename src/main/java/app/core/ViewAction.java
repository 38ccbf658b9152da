package app.core;

import android.view.View;

/** An accessibility action run on a view: true when it was done (DelegatingHolder: a swipe dismiss, a pager's page back). */
public interface ViewAction {
    boolean performSwipeDismiss(View view);
}
