package app.core

import android.view.View

/**
 * ClickRouter's cases 8, 15 and 26 (a charge cart, a contact or an operator row of MultiTypeAdapter):
 * the adapter's listener gets the row's item, when both are there.
 */
class ItemClickListener(private val adapter: MultiTypeAdapter, private val kind: Int, private val item: Any?) :
    View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        if (item != null) (adapter.listener as Function1<Any?, Any?>?)?.invoke(item)
    }
}
