/*
 * Handles SMS Retriever broadcasts: for the SMS_RETRIEVED action it reads the Status extra and,
 * when its code is SUCCESS, reads the message text extra; any other action or status code does
 * nothing.
 */
package com.ixnevia.zigap.ui.login.otpcode

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SMSBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {

            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get the SMS message content
                    val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                }
            }
        }
    }
}
