/*
 * Passes an activity result to LoginCodeFragment's static consent handler, casting the target to
 * LoginCodeFragment and the result to the app's ActivityResult.
 */
package app.core;

import androidx.activity.result.ActivityResultCallback;

import com.ixnevia.zigap.ui.login.otpcode.LoginCodeFragment;

/** R8's merged activity-result callbacks; kind 29 is the OTP screen's SMS consent result. */
public final class ActivityResultCallbackWrapper implements ActivityResultCallback<Object> {
    public final int kind;
    public final Object target;

    public ActivityResultCallbackWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        // Every kind takes this one path, so a target or result of another type fails its cast
        // with ClassCastException.
        LoginCodeFragment.onSmsConsentResult((LoginCodeFragment) this.target, (ActivityResult) result);
    }
}
