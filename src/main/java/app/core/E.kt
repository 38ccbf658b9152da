package app.core

import android.content.Context
import android.view.View

/** R8's function of many kinds; kind 26 gets the input method manager of the holder's view (its primary). */
class E(private val kind: Int, private val owner: Any?) : Function0<Any?> {
    override fun invoke(): Any? =
        ((owner as DispatchHolder).primary as View).context.getSystemService(Context.INPUT_METHOD_SERVICE)
}
