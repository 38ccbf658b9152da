/*
 * Dagger factory for SMSBroadcastReceiver, which has no dependencies: every get() goes through
 * newInstance() and builds a new receiver, while create() returns the factory object held in
 * SmsReceiverHolder.smsReceiverFactory rather than constructing one.
 */
package com.ixnevia.zigap.ui.login.otpcode;

import app.core.SmsReceiverHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SMSBroadcastReceiver_Factory implements Factory<SMSBroadcastReceiver> {
  @Override
  public SMSBroadcastReceiver get() {
    return newInstance();
  }

  public static SMSBroadcastReceiver_Factory create() {
    return SmsReceiverHolder.smsReceiverFactory;
  }

  public static SMSBroadcastReceiver newInstance() {
    return new SMSBroadcastReceiver();
  }
}
