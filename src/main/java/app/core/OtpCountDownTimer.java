/*
 * Runs one of two countdowns for the login code fragment, chosen by constructor: the one-argument
 * form is the two-minute resend wait, the other a lockout of the given length. Each tick writes
 * the seconds left into the fragment's binding.
 */
package app.core;

import android.os.CountDownTimer;
import android.view.View;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.ui.login.otpcode.LoginCodeFragment;

import java.util.Locale;

/**
 * The OTP screen's countdowns. The resend wait (two minutes) shows the time left in
 * txtResendOtpNumber and keeps resend disabled until it ends; a lockout shows its seconds left in
 * txtLockoutError and ends in LoginCodeFragment.endUiLockout.
 */
public final class OtpCountDownTimer extends CountDownTimer {
    private final LoginCodeFragment fragment;
    private final boolean lockout;

    public OtpCountDownTimer(LoginCodeFragment fragment) {
        super(120000L, 1000L);
        this.fragment = fragment;
        this.lockout = false;
    }

    public OtpCountDownTimer(long millis, LoginCodeFragment fragment) {
        super(millis, 1000L);
        this.fragment = fragment;
        this.lockout = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        FragmentLoginCodeBinding binding = this.fragment.binding;
        // Ticks can arrive after the fragment's view is gone, so there is nothing to update when
        // it is detached or the binding is null.
        if (!this.fragment.isAdded() || binding == null) {
            return;
        }
        // Rounds up so a second is not shown as 0 early: 119001 ms gives (119001 + 999) / 1000 =
        // 120, shown as 02:00, and 500 ms gives 1.
        long seconds = (millisUntilFinished + 999L) / 1000L;
        if (this.lockout) {
            binding.txtLockoutError.setText(this.fragment.getString(R.string.txt_otp_lockout, seconds));
        } else {
            binding.txtResendOtpNumber.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            binding.txtResendOtp.setEnabled(false);
        }
    }

    @Override
    public void onFinish() {
        // A lockout's end goes to the fragment before the binding check, so it runs even without a
        // view.
        if (this.lockout) {
            this.fragment.endUiLockout();
            return;
        }
        FragmentLoginCodeBinding binding = this.fragment.binding;
        if (!this.fragment.isAdded() || binding == null) {
            return;
        }
        binding.txtResendOtpNumber.setVisibility(View.GONE);
        // Resend is enabled again only if the view model reports no lockout.
        binding.txtResendOtp.setEnabled(!this.fragment.getViewModel().isLockedOut());
    }
}
