/*
 * Holds the login-code screen's views so its fragment reads fields instead of looking views up.
 * The constructor receives each view already found, and getRoot hands back the top layout. The
 * login button is kept under two names, so code using either one acts on the same button.
 */
package app.core;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/fragment_login_code, with the views LoginCodeFragment keeps. */
public final class FragmentLoginCodeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView btnBack;
    public final MaterialButton loginOtp;
    /** The login button again, under the name the code field's watcher uses. */
    public final MaterialButton confirmButton;
    public final PinView pinView;
    public final TextView txtDesc2;
    public final TextView txtLockoutError;
    public final TextView txtResendOtp;
    public final TextView txtResendOtpNumber;

    public FragmentLoginCodeBinding(ConstraintLayout rootView, AppCompatImageView btnBack, MaterialButton loginOtp,
            PinView pinView, TextView txtDesc2, TextView txtLockoutError, TextView txtResendOtp,
            TextView txtResendOtpNumber) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.loginOtp = loginOtp;
        // confirmButton takes the loginOtp argument rather than a parameter of its own, so
        // disabling or relabelling it through either field changes one view.
        this.confirmButton = loginOtp;
        this.pinView = pinView;
        this.txtDesc2 = txtDesc2;
        this.txtLockoutError = txtLockoutError;
        this.txtResendOtp = txtResendOtp;
        this.txtResendOtpNumber = txtResendOtpNumber;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that is also public as rootView.
        return rootView;
    }
}
