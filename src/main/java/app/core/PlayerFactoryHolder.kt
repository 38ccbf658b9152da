package app.core

import android.content.Context
import android.view.ViewGroup

/**
 * Compose material's ripple container (CaseContinuation's case 8): a view group added to the host
 * view, holding one ripple view for each owner that asks.
 */
class PlayerFactoryHolder(context: Context) : ViewGroup(context) {
    private val players = HashMap<Any, RipplePlayer>()

    fun obtain(owner: Any): RipplePlayer =
        players.getOrPut(owner) { RipplePlayer(context).also { addView(it) } }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(0, 0)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    companion object {
        @JvmStatic
        fun create(hostView: ViewGroup): PlayerFactoryHolder =
            PlayerFactoryHolder(hostView.context).also { hostView.addView(it) }
    }
}
