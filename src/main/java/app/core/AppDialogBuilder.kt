package app.core

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog

/** An alert dialog's builder under the app's name: its view and its params (cancelable). */
class AppDialogBuilder(private val context: Context) {
    class Params {
        @JvmField var cancelable = true
        @JvmField var view: View? = null
    }

    @JvmField val params = Params()

    fun setView(view: View): AppDialogBuilder {
        params.view = view
        return this
    }

    fun create(): AlertDialog = AlertDialog.Builder(context).setView(params.view).setCancelable(params.cancelable).create()
}
