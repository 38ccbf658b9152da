/*
 * Holds the surprise-me screen's views: send and resend buttons, a close icon, a Lottie loading
 * animation and a subtitle. They are passed in already found, and getRoot returns the top layout.
 */
package app.core;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/fragment_surprise_me, with the views SurpriseMeFragment keeps. */
public final class FragmentSurpriseMeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnResend;
    public final MaterialButton btnSend;
    public final ImageView closeDialog;
    public final LottieAnimationView loading;
    public final TextView txtSubSurpriseMe;

    /**
     * No view is looked up here. The caller must pass views from one inflated layout, or getRoot
     * and the fields would point into different trees.
     */
    public FragmentSurpriseMeBinding(ConstraintLayout rootView, MaterialButton btnResend, MaterialButton btnSend,
            ImageView closeDialog, LottieAnimationView loading, TextView txtSubSurpriseMe) {
        this.rootView = rootView;
        this.btnResend = btnResend;
        this.btnSend = btnSend;
        this.closeDialog = closeDialog;
        this.loading = loading;
        this.txtSubSurpriseMe = txtSubSurpriseMe;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
