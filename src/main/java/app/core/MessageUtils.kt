package app.core

import android.content.Context

/** SwitchLambda's case 14 shows the payment-type error through this name: ToastHelper's toast. */
object MessageUtils {
    @JvmStatic
    fun showMessage(context: Context, message: String?) = ToastHelper.showToast(context, message)
}
