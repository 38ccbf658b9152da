/*
 * Holds a single shared SMSBroadcastReceiver_Factory, created when this class is initialized.
 */
package app.core;

import com.ixnevia.zigap.ui.login.otpcode.SMSBroadcastReceiver_Factory;

public abstract class SmsReceiverHolder {
    public static final SMSBroadcastReceiver_Factory smsReceiverFactory = new SMSBroadcastReceiver_Factory();
}
