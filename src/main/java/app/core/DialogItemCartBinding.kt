package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import com.ixnevia.zigap.R

/** The view binding of dialog_item_cart (ItemCartDialogFragment: the energy hint, close, and the order state's Compose view). */
class DialogItemCartBinding(
    @JvmField val root: LinearLayout,
    @JvmField val closeButton: ImageView,
    @JvmField val energyHintText: TextView,
    @JvmField val composeView: ComposeView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): DialogItemCartBinding {
            val root = inflater.inflate(R.layout.dialog_item_cart, parent, attach) as LinearLayout
            return DialogItemCartBinding(root, root.findViewById(R.id.closeButton), root.findViewById(R.id.energyHintText), root.findViewById(R.id.composeView))
        }
    }
}

/** The energy that making one voice takes: the app keeps it in AppState.retryCount (set from the server's voiceCloningEnergy setting; VoiceTextInputFragment shows it so). */
object EnergyConfig {
    val voiceEnergyCost: Int? get() = AppState.retryCount
}
