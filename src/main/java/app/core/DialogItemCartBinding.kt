package app.core

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixnevia.zigap.R

/**
 * The data binding of dialog_item_cart (ItemCartDialogFragment: close, the energy hint, and the order
 * state's Compose view). The app's mapper (com.ixnevia.zigap.DataBinderMapperImpl) makes it from the
 * inflated layout: its root (index 0, the only tagged view) and the views with ids by the indices of
 * [sViewsWithIds]; the layout has no view 2 or 5 (the mapper hands null for the latter). It binds no variable.
 */
class DialogItemCartBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val closeButton: ImageView,
    @JvmField val mRootView: ConstraintLayout,
    @JvmField val energyHintText: TextView,
    @Suppress("UNUSED_PARAMETER") view5: TextView?,
) : ViewDataBindingBase(bindingComponent, root, 0) {
    @JvmField
    var mDirtyFlags = 0L

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 1L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) { mDirtyFlags = 0L }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.closeButton, 1)
            put(R.id.energyHintText, 3)
            put(R.id.cartItemLayout, 4)
            put(R.id.composeView, 6)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): DialogItemCartBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_item_cart, parent, attach)
    }
}

/** The energy that making one voice takes: the app keeps it in AppState.retryCount (set from the server's voiceCloningEnergy setting; VoiceTextInputFragment shows it so). */
object EnergyConfig {
    val voiceEnergyCost: Int? get() = AppState.retryCount
}
