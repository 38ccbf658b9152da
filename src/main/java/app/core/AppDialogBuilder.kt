package app.core

import android.content.Context
import android.view.View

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

    fun create(): AppDialog = AppDialog(context).apply {
        setView(params.view)
        setCancelable(params.cancelable)
    }
}
