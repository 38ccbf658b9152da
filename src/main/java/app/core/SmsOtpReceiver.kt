/*
 * Receives SMS broadcasts, decodes each PDU and asks the card-to-card fragment to find an OTP in
 * the message body. The first OTP found fills the OTP input with the cursor at its end and
 * unregisters the receiver.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.SmsMessage

import com.ixnevia.zigap.ui.c2c.CardToCardFragment

class SmsOtpReceiver(private val fragment: CardToCardFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "android.provider.Telephony.SMS_RECEIVED") {
                val bundle = intent.extras ?: return
                val pdus = bundle.get("pdus") as? Array<*> ?: return

                var foundOtp: String? = null

                for (pdu in pdus) {
                    val smsMessage = SmsMessage.createFromPdu(pdu as ByteArray)
                    val messageBody = smsMessage.messageBody
                    
                    // Once one PDU yields an OTP, the later PDUs are not read.
                    foundOtp = fragment.extractOtp(messageBody)
                    if (foundOtp != null) {
                        break
                    }
                }

                // With no OTP found, the receiver stays registered for later messages.
                if (foundOtp == null) return

                fragment.binding.otpInput.setText(foundOtp)
                fragment.binding.otpInput.setSelection(foundOtp.length)
                fragment.unregisterSmsReceiver()
            }
        }
}
