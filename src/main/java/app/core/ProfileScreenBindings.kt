package app.core

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.slider.Slider
import com.google.android.material.switchmaterial.SwitchMaterial
import common.DialogPermissionBinding

/*
 * The view bindings of the profile screens (layout/fragment_setting, fragment_pin_authorization,
 * fragment_my_lists), holding the views each screen looks up in its onCreateView, and the settings
 * screen's permission dialog.
 */

/** View binding of layout/fragment_setting. */
class FragmentSettingBinding(
    val constraintRoot: ConstraintLayout,
    val btnBackSetting: AppCompatImageView,
    val containerWakeword: LinearLayout,
    val ivWakeWordArrow: View,
    val priceRange: Slider,
    val progressBar: ProgressBar,
    val switchBtnAutoAnswer: SwitchCompat,
    val switchBtnAutoPlayMusic: SwitchCompat,
    val switchBtnAutoSend: SwitchCompat,
    val switchBtnAutoShare: SwitchMaterial,
    val switchBtnWakeWord: SwitchCompat,
    val tvTts: LinearLayout,
    val tvVoiceAssistant: LinearLayout,
    val tvVoiceAssistantName: TextView,
    val tvVoiceWakeWordDisable: TextView,
) : ViewBinding {
    /** The voice's label, as CallbackAdapter case 0 names it: the same view. */
    @JvmField
    val textVoiceGender: TextView = tvVoiceAssistantName

    override fun getRoot(): View = constraintRoot
}

/** View binding of layout/fragment_pin_authorization. */
class PinAuthorizationBinding(
    val rootLayout: ConstraintLayout,
    val btnBack: AppCompatImageView,
    val btnBiometric: MaterialCardView,
    val etHiddenPin: EditText,
    val llPinBoxes: LinearLayout,
    val pin1: TextView,
    val pin2: TextView,
    val pin3: TextView,
    val pin4: TextView,
    val pin5: TextView,
    val pin6: TextView,
    val tvForgotPassword: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootLayout
}

/** View binding of layout/fragment_my_lists. */
class FragmentMyListsBinding(
    val rootLayout: ConstraintLayout,
    val btnBack: AppCompatImageView,
    val btnCard: LinearLayout,
    val btnContacts: LinearLayout,
    val tvContactsCount: TextView,
) : ViewBinding {
    /** The list's count, as AdapterObserverDispatcher kind 2 names it: the same view. */
    @JvmField
    val countText: TextView = tvContactsCount

    override fun getRoot(): View = rootLayout
}

/** The permission dialog (layout/dialog_permission) under the names the settings screen gives its views. */
class Request private constructor(private val views: DialogPermissionBinding) : ViewBinding {
    val titleText: TextView get() = views.txtTitle
    val messageText: TextView get() = views.txtDescription
    val confirmButton: TextView get() = views.btnConfirm
    val cancelButton: TextView get() = views.btnCancel
    val closeButton: View get() = views.imgClose

    override fun getRoot(): View = views.root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): Request = Request(DialogPermissionBinding.inflate(inflater))
    }
}
