package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.ixnevia.zigap.ui.login.otpcode.LoginCodeFragment;

/**
 * The OTP screen's SMS_RETRIEVED receiver: when Google Play services has an SMS for the user to
 * share, its consent screen is started through the fragment's smsConsentLauncher.
 */
public final class SmsVerificationReceiver extends BroadcastReceiver {
    private final LoginCodeFragment fragment;

    public SmsVerificationReceiver(LoginCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = extras != null ? (Status) extras.get(SmsRetriever.EXTRA_STATUS) : null;
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
            if (consentIntent != null) {
                this.fragment.smsConsentLauncher.launch(consentIntent);
            }
        }
    }
}
