package app.core

import android.content.Context
import android.content.ContextWrapper

/**
 * The application context, through which the login screen reads the app's signing certificates to
 * compute the SMS retriever hash of the OTP message.
 */
class AppSignatureHelper(context: Context) : ContextWrapper(context)
