/*
 * Keeps the login screen's root FrameLayout and its container FrameLayout as fields set once by
 * the constructor, and returns the root to ViewBinding callers through getRoot; it looks up no
 * views itself.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/** View binding of layout/activity_login: the root is the fragment container. */
public final class ActivityLoginBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout container;

    public ActivityLoginBinding(FrameLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
