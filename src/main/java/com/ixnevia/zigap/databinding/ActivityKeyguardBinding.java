/*
 * Wraps the inflated keyguard layout, whose root is a FrameLayout, and hands that root back
 * through getRoot.
 */
package com.ixnevia.zigap.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ixnevia.zigap.R;

/** View binding of layout/activity_keyguard. */
public final class ActivityKeyguardBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ActivityKeyguardBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityKeyguardBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root gets no layout params from its layout_ attributes
        // and is returned detached.
        return new ActivityKeyguardBinding((FrameLayout) inflater.inflate(R.layout.activity_keyguard, null, false));
    }
}
