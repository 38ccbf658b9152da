package app.core

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ixnevia.zigap.R

/** The activity the privacy screen hides the action bar of. */
typealias ActionBarActivity = androidx.appcompat.app.AppCompatActivity

/** The finance password's setup screen, as the privacy screen opens it. */
typealias PasswordSetupFragmentFactory = com.ixnevia.zigap.ui.login.profile.PasswordSetupFragment

/** View binding of layout/fragment_privacy_security. */
class FragmentPrivacySecurityBinding(
    private val rootLayout: ConstraintLayout,
    val btnBack: AppCompatImageView,
    val btnConnectedDevices: LinearLayout,
    val btnDeleteAccountAction: LinearLayout,
    val btnPassword: LinearLayout,
    val dividerPassword: View,
    val progressBar: ProgressBar,
    val switchContact: SwitchCompat,
    val switchLocation: SwitchCompat,
    val deleteAllContacts: LinearLayout,
    val deleteAllHistory: LinearLayout,
    val passwordStatus: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootLayout
}

/** View binding of layout/content_dialoge_settings_permission: a permission to turn off in the system settings. */
class ContentDialogeSettingsPermissionBinding private constructor(private val rootView: View) : ViewBinding {
    val txtTitleSettings: View = rootView.findViewById(R.id.txt_title_settings)
    val txtDescriptionSettings: View = rootView.findViewById(R.id.txt_description_settings)
    val txtBtnOpenSettings: View = rootView.findViewById(R.id.txt_btn_open_settings)
    val txtBtnCancel: View = rootView.findViewById(R.id.txt_btn_cancel)
    val closeSettingsDialog: View = rootView.findViewById(R.id.close_settings_dialog)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ContentDialogeSettingsPermissionBinding(inflater.inflate(R.layout.content_dialoge_settings_permission, null, false))
    }
}
