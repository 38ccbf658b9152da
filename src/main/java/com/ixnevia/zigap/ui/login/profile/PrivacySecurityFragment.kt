/*
 * Runs the privacy and security settings screen: password status, location and contacts permission
 * switches, connected devices, and deletion of history, contacts and the account. onCreateView
 * builds the view binding by hand. onViewCreated then wires the click and switch handlers to it
 * and, through observeApiState, starts collecting flows from the activity-scoped view model, so
 * the binding must exist before any of that runs. Permission requests go through PermissionHelper,
 * and their results return through the companion bridges into the private result handlers.
 * Confirmations run in plain Dialogs whose buttons forward to small handlers, and a successful
 * account deletion ends in performLogout.
 */
package com.ixnevia.zigap.ui.login.profile

import app.core.ActionBarActivity
import app.core.AppGlobals
import app.core.BaseFragment5
import app.core.ContentDialogeSettingsPermissionBinding
import app.core.DialogBinding
import app.core.FragmentPrivacySecurityBinding
import app.core.PasswordSetupFragmentFactory
import app.core.PermissionHelper
import app.core.PrivacySecurityCollector
import app.core.PrivacyToggleListener
import app.core.ProfileSettingsViewModel
import app.core.RationaleCallback
import app.core.RationaleScope
import app.core.StoreContactUseCase
import app.core.contacts
import app.core.UiUtils
import app.core.ViewFinder

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.google.android.material.button.MaterialButton
import com.ixnevia.wakewordmodule.wake_word.WakeWordForegroundService
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.language.Language
import com.ixnevia.zigap.ui.contacts.ContactViewModel
import com.ixnevia.zigap.ui.deleteall.DialogAllHistoryFragment
import com.ixnevia.zigap.ui.login.password.PasswordDashboardFragment
import com.ixnevia.zigap.ui.main.MainActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class PrivacySecurityFragment : BaseFragment5() {

    /**
     * Scoped to the host activity, so its state and any coroutine launched in its viewModelScope
     * outlive this fragment and its view.
     */
    val viewModel: ProfileSettingsViewModel by activityViewModels()
    /**
     * Assigned only in onCreateView, after every required child view has been found; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding : FragmentPrivacySecurityBinding


    /**
     * Static bridges with the fragment passed in explicitly, so code outside the class can reach
     * the private handlers without holding a lambda.
     */
    companion object {
        /** The permission answers (PrivacyToggleListener 0 and 1 call them by these names). */
        @JvmStatic
        fun onLocationCheckedResult(fragment: PrivacySecurityFragment, switchBtn: CompoundButton, allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) =
            fragment.onLocationCheckedResult(switchBtn, allGranted, grantedList, deniedList)

        @JvmStatic
        fun onContactCheckedResult(fragment: PrivacySecurityFragment, switchBtn: CompoundButton, allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) =
            fragment.onContactCheckedResult(switchBtn, allGranted, grantedList, deniedList)

        /** The delete-account dialog's confirm (ClickDispatcher case 0 calls it by this name). */
        @JvmStatic
        fun onDeleteAccountConfirmClick(dialog: Dialog, fragment: PrivacySecurityFragment, @Suppress("UNUSED_PARAMETER") view: View?) {
            // The dialog is closed before the request starts. The call runs in the activity-scoped
            // view model's scope, so the deletion keeps going even if this fragment's view is
            // destroyed; its outcome arrives through deleteAccountResult in observeApiState.
            dialog.dismiss()
            fragment.viewModel.viewModelScope.launch {
                fragment.viewModel.deleteUserAccount()
            }
        }
    }

    @Inject
    lateinit var storeContact: StoreContactUseCase

    /**
     * Scoped to this fragment alone, unlike viewModel, so it is cleared when the fragment is
     * destroyed.
     */
    val contactViewModel: ContactViewModel by viewModels()


    /**
     * Reads AppGlobals.hasPassword on every call rather than caching it. Because onResume calls
     * it, coming back from the password screens refreshes both the label text and its color.
     */
    private fun updatePasswordStatus() {
        if (AppGlobals.hasPassword) {
            binding.passwordStatus.text = "فعال"
            binding.passwordStatus.setTextColor(Color.parseColor("#8B5CF6"))
        } else {
            binding.passwordStatus.text = "غیرفعال"
            binding.passwordStatus.setTextColor(Color.parseColor("#E53E3E"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as ActionBarActivity).supportActionBar?.hide()

        // The row and its divider are hidden or shown together, so a hidden row never leaves a
        // stray divider behind.
        if(!AppGlobals.passwordSectionEnabled){
            binding.btnPassword.visibility= View.GONE
            binding.dividerPassword.visibility = View.GONE
        }else{
            binding.btnPassword.visibility= View.VISIBLE
            binding.dividerPassword.visibility = View.VISIBLE
        }

        // Each bind call only attaches listeners, so their order does not matter. observeApiState
        // comes last so that the collectors start only after the views are wired.
        bindBackPress()
        bindNavigation()
        bindLocation()
        clickInContact()
        bindDeleteAllHistory()
        bindDeleteAllContacts()
        bindDeleteAccountLogic()
        observeApiState()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as? MainActivity)?.setDrawerEnabled(false)
        // Everything here is re-read on each resume, so changes made on another screen or in
        // system settings appear when the user comes back.
        updatePasswordStatus()
        // These programmatic isChecked writes do fire the change listeners, but isPressed is false
        // at that point, so the listeners skip them and no permission request starts.
        binding.switchLocation.isChecked = io.sentry.config.a_2.A(requireContext())
        binding.switchContact.isChecked = io.sentry.config.a_2.z(this)
    }

    private fun bindBackPress() {
        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun bindNavigation() {
        binding.btnPassword.setOnClickListener {
            openPasswordScreen()
        }
        binding.btnConnectedDevices.setOnClickListener {
            openConnectedDevices()
        }
    }

    private fun bindLocation() {
        // Only touches by the user pass the isPressed check; state restores from onResume or from
        // the result handlers do nothing here.
        binding.switchLocation.setOnCheckedChangeListener { switchBtn, isChecked ->
            if (switchBtn.isPressed) {
                if (isChecked) {
                    // Fine and coarse location are requested together. allGranted in
                    // onLocationCheckedResult is true only when both are granted; for example,
                    // granting only coarse turns the switch back off.
                    val request = PermissionHelper
                        .forFragment(this)
                        .permissions(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    // When the helper reports that a rationale is needed, the user is offered a
                    // dialog leading to the app's system settings instead of a repeated prompt.
                    request.explainReasonCallback = RationaleCallback { scope, deniedList ->
                        onLocationPermissionDenied(scope, deniedList)
                    }
                    // The third argument picks the result path: 0 is used here for location, and 1
                    // is used by the contacts switch.
                    request.request(PrivacyToggleListener(this, switchBtn, 0))

                } else {
                    // A running app cannot revoke its own runtime permission, so the switch is put
                    // back on. The dialog then sends the user to system settings, and onResume
                    // shows the real state on return.
                    switchBtn.isChecked = true
                    showGoToSettingsToRevokeDialog("موقعیت مکانی (Location)") {
                        openAppSettings()
                    }
                }
            }
        }
    }

    private fun clickInContact() {
        binding.switchContact.setOnCheckedChangeListener { switchBtn, isChecked ->
            if (switchBtn.isPressed) {
                if (isChecked) {
                    // Only READ_CONTACTS is requested, so allGranted in onContactCheckedResult
                    // depends on that single permission.
                    val request = PermissionHelper
                        .forFragment(this)
                        .permissions(
                            Manifest.permission.READ_CONTACTS,
                        )
                    request.explainReasonCallback = RationaleCallback { scope, deniedList ->
                        onContactPermissionDenied(scope, deniedList)
                    }
                    // Kind 1 sends the answer to onContactCheckedResult.
                    request.request(PrivacyToggleListener(this, switchBtn, 1))

                } else {
                    // Same revert as the location switch: the permission can only be withdrawn
                    // from system settings.
                    switchBtn.isChecked = true
                    showGoToSettingsToRevokeDialog("مخاطبین (Contacts)") {
                        openAppSettings()
                    }
                }
            }
        }
    }

    private fun bindDeleteAllHistory() {
        binding.deleteAllHistory.setOnClickListener {
            onDeleteAllHistoryClick()
        }
    }

    private fun onDeleteAllHistoryClick() {
        val dialog = DialogAllHistoryFragment()
        // The history is cleared only from the dialog's confirm, through the activity-scoped
        // view model.
        dialog.show(this.childFragmentManager, "dialogDeleteAll") {
            viewModel.deleteAllHistory()
        }
    }


    private fun bindDeleteAllContacts() {
        binding.deleteAllContacts.setOnClickListener {
            onDeleteAllContactsClick()
        }
    }

    private fun bindDeleteAccountLogic() {
        binding.btnDeleteAccountAction.setOnClickListener {
            onDeleteAccountClick()
        }
    }

    /**
     * Each collector is launched in the view lifecycle's scope, so it is cancelled when the view
     * is destroyed and started again with the next view in onViewCreated. Nothing piles up across
     * view recreations.
     */
    private fun observeApiState() {
        // The history's deletion: its answer clears the chat (PrivacyActionCollector, kind 0).
        viewLifecycleOwner.lifecycleScope.launch { PrivacySecurityCollector(this@PrivacySecurityFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch {
            // A false result is ignored and the user stays on the screen; only true leads to
            // logout.
            viewModel.deleteAccountResult.collect { success ->
                if (success) {
                    performLogout()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The progress bar follows the shared loading flag, including loading started by other
            // users of the same activity-scoped view model.
            viewModel.loading.collect { isLoading ->
                val visible = isLoading
                binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A null error means there is nothing to report, so no toast is shown.
            viewModel.error.collect { error ->
                if (error != null) {
                    UiUtils.showToast(requireContext(), error)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_privacy_security, container, false)
        // Every required child must be present; the id of the first missing one is reported below
        var missingId = R.id.btn_back
        val btnBack = ViewFinder.findChildViewById(view, R.id.btn_back) as AppCompatImageView?
        if (btnBack != null) {
            missingId = R.id.btn_connected_devices
            val btnConnectedDevices = ViewFinder.findChildViewById(view, R.id.btn_connected_devices) as LinearLayout?
            if (btnConnectedDevices != null) {
                missingId = R.id.btnDeleteAccountAction
                val btnDeleteAccountAction = ViewFinder.findChildViewById(view, R.id.btnDeleteAccountAction) as LinearLayout?
                if (btnDeleteAccountAction != null) {
                    missingId = R.id.btn_password
                    val btnPassword = ViewFinder.findChildViewById(view, R.id.btn_password) as LinearLayout?
                    if (btnPassword != null) {
                        missingId = R.id.dividerPassword
                        val dividerPassword = ViewFinder.findChildViewById(view, R.id.dividerPassword)
                        if (dividerPassword != null) {
                            missingId = R.id.progress_bar
                            val progressBar = ViewFinder.findChildViewById(view, R.id.progress_bar) as ProgressBar?
                            if (progressBar != null) {
                                missingId = R.id.switch_btn_contact
                                val switchContact = ViewFinder.findChildViewById(view, R.id.switch_btn_contact) as SwitchCompat?
                                if (switchContact != null) {
                                    missingId = R.id.switch_btn_location
                                    val switchLocation = ViewFinder.findChildViewById(view, R.id.switch_btn_location) as SwitchCompat?
                                    if (switchLocation != null) {
                                        missingId = R.id.toolbarPrivacy
                                        // The toolbar container is required to be present but is
                                        // not kept, since the binding takes no field for it.
                                        if ((ViewFinder.findChildViewById(view, R.id.toolbarPrivacy) as ConstraintLayout?) != null) {
                                            missingId = R.id.tv_delete_all_contact
                                            val deleteAllContacts = ViewFinder.findChildViewById(view, R.id.tv_delete_all_contact) as LinearLayout?
                                            if (deleteAllContacts != null) {
                                                missingId = R.id.tv_delete_all_history
                                                val deleteAllHistory = ViewFinder.findChildViewById(view, R.id.tv_delete_all_history) as LinearLayout?
                                                if (deleteAllHistory != null) {
                                                    missingId = R.id.tv_password_status
                                                    val passwordStatus = ViewFinder.findChildViewById(view, R.id.tv_password_status) as TextView?
                                                    if (passwordStatus != null) {
                                                        missingId = R.id.txt_toolbar
                                                        // The toolbar title is checked in the same way but
                                                        // is not stored either.
                                                        if ((ViewFinder.findChildViewById(view, R.id.txt_toolbar) as AppCompatTextView?) != null) {
                                                            // The root must be a ConstraintLayout; any other
                                                            // root type throws ClassCastException here.
                                                            val root = view as ConstraintLayout
                                                            binding = FragmentPrivacySecurityBinding(
                                                                root,
                                                                btnBack,
                                                                btnConnectedDevices,
                                                                btnDeleteAccountAction,
                                                                btnPassword,
                                                                dividerPassword,
                                                                progressBar,
                                                                switchContact,
                                                                switchLocation,
                                                                deleteAllContacts,
                                                                deleteAllHistory,
                                                                passwordStatus
                                                            )
                                                            return root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full form, for example "com.ixnevia.zigap:id/btn_back",
        // which makes the missing view easy to find.
        val resourceName = view.resources.getResourceName(missingId)
        // Reaching this line means one lookup failed, and missingId holds the first id that was
        // not found. For example, if btn_back exists but btn_connected_devices does not, the
        // message names btn_connected_devices.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun openPasswordScreen() {

        // With a password set, the user goes to the dashboard that manages it. Without one, the
        // setup screen is built by the factory with a title and the flag false.
        if (AppGlobals.hasPassword) {
            // Navigate to dashboard
            navigateTo(PasswordDashboardFragment())
        } else {
            // Navigate to create password
            val createFragment = PasswordSetupFragmentFactory.newInstance(
                "تغییر رمز عبور",
                false
            )
            navigateTo(createFragment)
        }
    }

    /**
     * Uses the activity's fragment manager and adds the transaction to the back stack, so Back
     * returns to this screen, and onResume then refreshes the password status and the switches.
     */
    private fun navigateTo(fragment: Fragment) {
        requireActivity()
            .supportFragmentManager
            .beginTransaction()
            .replace(R.id.container_fragment, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun openConnectedDevices() {
        navigateTo(ConnectedDevicesFragment())
    }

    private fun onDeleteAccountClick() {
        showDeleteAccountDialog()
    }

    private fun onDeleteAllContactsClick() {
        showDialogDeleteContact {
            contactViewModel.deleteAllContacts()
        }
    }

    // Opens the system settings page of this app
    private fun openAppSettings() {
        // The package: URI with this app's package name opens this app's own details page rather
        // than the general settings list.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", requireContext().packageName, null)
        )
        startActivity(intent)
    }

    /**
     * The callback runs before the dialog is dismissed, so openAppSettings starts from a
     * still-attached fragment.
     */
    private fun onLocationOkClick(
        okOnClick: () -> Unit,
        dialog: Dialog,
        @Suppress("UNUSED_PARAMETER") view: View
    ) {
        okOnClick()
        dialog.dismiss()
    }

    private fun onDeleteAccountDialogDismissClick(dialog: Dialog, @Suppress("UNUSED_PARAMETER") view: View) {
        dialog.dismiss()
    }

    private fun onLocationCheckedResult(
        switchBtn: CompoundButton,
        allGranted: Boolean,
        @Suppress("UNUSED_PARAMETER") grantedList: List<String>,
        @Suppress("UNUSED_PARAMETER") deniedList: List<String>
    ) {
        // When the user denies the permission, the switch is turned back off so that it matches
        // the real permission state.
        if (allGranted) {
            val context = requireContext()
            // The text is looked up in AppGlobals.languageStrings first and falls back to the
            // string resource when the key is missing or null. A non-null value that is not a
            // Language makes this cast throw.
            val language = AppGlobals.languageStrings["location_on"] as Language?
            val text = language?.value ?: getString(R.string.location_on)
            UiUtils.showToast(context, text)
        } else {
            switchBtn.isChecked = false
        }
    }

    /**
     * Both parameters are unused; any rationale request leads to the same settings dialog,
     * whatever was denied.
     */
    private fun onLocationPermissionDenied(
        @Suppress("UNUSED_PARAMETER") scope: RationaleScope,
        @Suppress("UNUSED_PARAMETER") deniedList: List<String>
    ) {
        showDialogLocation {
            openAppSettings()
        }
    }

    private fun onContactCheckedResult(
        switchBtn: CompoundButton,
        allGranted: Boolean,
        @Suppress("UNUSED_PARAMETER") grantedList: List<String>,
        @Suppress("UNUSED_PARAMETER") deniedList: List<String>
    ) {
        if (allGranted) {
            // This uses the fragment's lifecycleScope rather than the view's, so the upload keeps
            // running across view recreation and stops only when the fragment is destroyed.
            lifecycleScope.launch {
                // StoreContactUseCase is called as a function and returns a flow. Each emission's
                // contacts are posted to the contacts view model, so several emissions mean
                // several posts.
                storeContact().collect {
                    contactViewModel.postUserContact(it.contacts)
                }
            }
        } else {
            switchBtn.isChecked = false
        }
    }

    private fun onContactPermissionDenied(
        @Suppress("UNUSED_PARAMETER") scope: RationaleScope,
        @Suppress("UNUSED_PARAMETER") deniedList: List<String>
    ) {
        showDialogContact {
            openAppSettings()
        }
    }

    private fun onContactOkClick(okOnClick: () -> Unit, dialog: Dialog, @Suppress("UNUSED_PARAMETER") view: View) {
        okOnClick()
        dialog.dismiss()
    }
    private fun onDeleteContactCloseClick(dialog: Dialog, @Suppress("UNUSED_PARAMETER") view: View) {
        dialog.dismiss()
    }

    private fun onDeleteContactOkClick(deleteOnClick: () -> Unit, dialog: Dialog, @Suppress("UNUSED_PARAMETER") view: View) {
        deleteOnClick()
        dialog.dismiss()
    }
    private fun onContactDialogCancel(dialog: Dialog, @Suppress("UNUSED_PARAMETER") view: View) = dialog.dismiss()

    private fun onDeleteContactCancelClick(dialog: Dialog, @Suppress("UNUSED_PARAMETER") view: View) = dialog.dismiss()

    /**
     * Builds the contacts rationale dialog with the same first-missing-id check as onCreateView.
     * The ids named after location are the ones this contacts layout uses.
     */
    private fun showDialogContact(okOnClick: () -> Unit) {
        val dialog = Dialog(requireContext())
        val view = layoutInflater
            .inflate(R.layout.dialoge_permission_contact, null, false)
        // Tracks the id being looked up so the exception at the end can name the first child that
        // is absent.
        var missingId = R.id.btn_accept_location
        val btnAcceptLocation = ViewFinder.findChildViewById(view, R.id.btn_accept_location) as MaterialButton?
        if (btnAcceptLocation != null) {
            missingId = R.id.btn_cancel_location
            val btnCancelLocation = ViewFinder.findChildViewById(view, R.id.btn_cancel_location) as MaterialButton?
            if (btnCancelLocation != null) {
                missingId = R.id.close_location
                val closeLocation = ViewFinder.findChildViewById(view, R.id.close_location) as ImageView?
                if (closeLocation != null) {
                    missingId = R.id.img_location
                    if ((ViewFinder.findChildViewById(view, R.id.img_location) as ImageView?) != null) {
                        missingId = R.id.materialDivider
                        if (ViewFinder.findChildViewById(view, R.id.materialDivider) != null) {
                            missingId = R.id.tv_desc_contact
                            if ((ViewFinder.findChildViewById(view, R.id.tv_desc_contact) as TextView?) != null) {
                                missingId = R.id.tv_title_contact
                                if ((ViewFinder.findChildViewById(view, R.id.tv_title_contact) as TextView?) != null) {
                                    // Listeners are attached only after every child has been
                                    // found, so a broken layout throws before any dialog appears.
                                    val root = view as ConstraintLayout
                                    UiUtils.styleDialog(dialog)
                                    dialog.setContentView(root)
                                    // Cancel and the close icon only dismiss the dialog; only the
                                    // accept button runs okOnClick.
                                    btnCancelLocation.setOnClickListener { onContactCancelClick(dialog, it) }
                                    closeLocation.setOnClickListener { onContactDialogCancel(dialog, it) }
                                    btnAcceptLocation.setOnClickListener { onContactOkClick(okOnClick, dialog, it) }
                                    dialog.show()
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun onContactCancelClick(dialog: Dialog, @Suppress("UNUSED_PARAMETER") view: View) {
        dialog.dismiss()
    }

    /**
     * Builds the delete-all-contacts confirmation with the same missing-view check. Nothing is
     * deleted unless the delete button is pressed.
     */
    private fun showDialogDeleteContact(deleteOnClick: () -> Unit) {
        val dialog = Dialog(requireContext())
        val view = layoutInflater
            .inflate(R.layout.dialoge_delete_all_contact, null, false)
        var missingId = R.id.btn_cancel_contact
        val btnCancelContact = ViewFinder.findChildViewById(view, R.id.btn_cancel_contact) as MaterialButton?
        if (btnCancelContact != null) {
            missingId = R.id.btn_delete_contact
            val btnDeleteContact = ViewFinder.findChildViewById(view, R.id.btn_delete_contact) as MaterialButton?
            if (btnDeleteContact != null) {
                missingId = R.id.close_delete_contact
                val closeDeleteContact = ViewFinder.findChildViewById(view, R.id.close_delete_contact) as ImageView?
                if (closeDeleteContact != null) {
                    missingId = R.id.img_delete
                    if ((ViewFinder.findChildViewById(view, R.id.img_delete) as ImageView?) != null) {
                        missingId = R.id.materialDivider
                        if (ViewFinder.findChildViewById(view, R.id.materialDivider) != null) {
                            missingId = R.id.tv_delete_all_contact
                            if ((ViewFinder.findChildViewById(view, R.id.tv_delete_all_contact) as TextView?) != null) {
                                missingId = R.id.txt_delete_contacts
                                if ((ViewFinder.findChildViewById(view, R.id.txt_delete_contacts) as TextView?) != null) {
                                    val root = view as ConstraintLayout
                                    UiUtils.styleDialog(dialog)
                                    dialog.setContentView(root)
                                    btnCancelContact.setOnClickListener { onDeleteContactCancelClick(dialog, it) }
                                    closeDeleteContact.setOnClickListener { onDeleteContactCloseClick(dialog, it) }
                                    // Deletion runs before the dialog is dismissed, through
                                    // onDeleteContactOkClick.
                                    btnDeleteContact.setOnClickListener { onDeleteContactOkClick(deleteOnClick, dialog, it) }
                                    dialog.show()
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    /**
     * Uses the prebuilt DialogBinding for the location rationale, so no per-child existence check
     * happens here, unlike the contacts dialog.
     */
    private fun showDialogLocation(okOnClick: () -> Unit) {
        val dialog = Dialog(requireContext())
        val binding = DialogBinding.inflateLocationPermission(layoutInflater)
        UiUtils.styleDialog(dialog)
        dialog.setContentView(binding.root as ConstraintLayout)
        (binding.secondButton as MaterialButton).setOnClickListener { onLocationCancelClick(dialog, it) }
        (binding.extraView as ImageView).setOnClickListener { onLocationOkCloseClick(dialog, it) }
        (binding.firstButton as MaterialButton).setOnClickListener { onLocationOkClick(okOnClick, dialog, it) }
        dialog.show()
    }
    private fun onLocationCancelClick(dialog: Dialog, @Suppress("UNUSED_PARAMETER") view: View) {
        dialog.dismiss()
    }
    private fun onLocationOkCloseClick(dialog: Dialog, @Suppress("UNUSED_PARAMETER") view: View) {
        dialog.dismiss()
    }

    /**
     * Fills the delete-account dialog: it sets the rich description text and routes the confirm
     * and dismiss buttons. It expects a binding made by DialogBinding.inflateDeleteAccount.
     */
    private fun setupDeleteAccountDialog(
        binding: DialogBinding,
        dialog: Dialog
    ) {
        // The text carries HTML tags for line breaks, color and bold, which Html.fromHtml turns
        // into styled spans.
        val descriptionHtml =
            "\u0628\u0627 \u062d\u0630\u0641 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc\u060c \u062f\u0633\u062a\u0631\u0633\u06cc\u200c\u0627\u062a \u0628\u0647 \u062d\u0633\u0627\u0628\u060c \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0634\u062e\u0635\u06cc \u0648 \u0633\u0648\u0627\u0628\u0642 \u0641\u0639\u0627\u0644\u06cc\u062a\u200c\u0647\u0627\u062a \u0628\u0647\u200c\u0635\u0648\u0631\u062a \u062f\u0627\u0626\u0645\u06cc \u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u0645\u06cc\u200c\u0634\u0647 \u0648 \u0627\u0645\u06a9\u0627\u0646 \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u0627\u0648\u0646\u200c\u0647\u0627 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u0647.<br><br>\u0627\u06af\u0647 \u0645\u06cc\u200c\u062e\u0648\u0627\u06cc \u062d\u0633\u0627\u0628\u062a \u0631\u0648 \u062d\u0630\u0641 \u06a9\u0646\u06cc\u060c \u0631\u0648\u06cc \u062f\u06a9\u0645\u0647 \u00ab\u062d\u0630\u0641 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc\u00bb \u06a9\u0644\u06cc\u06a9 \u06a9\u0646.<br><font color='#000000'><b>\u0627\u06cc\u0646 \u0627\u0642\u062f\u0627\u0645 \u0642\u0627\u0628\u0644 \u0628\u0631\u06af\u0634\u062a \u0646\u06cc\u0633\u062a.</b></font><br><br>\u0627\u06af\u0647 \u0633\u0648\u0627\u0644\u06cc \u062f\u0627\u0631\u06cc \u06cc\u0627 \u0628\u0647 \u0631\u0627\u0647\u0646\u0645\u0627\u06cc\u06cc \u0646\u06cc\u0627\u0632 \u062f\u0627\u0631\u06cc\u060c \u0645\u06cc\u200c\u062a\u0648\u0646\u06cc \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062f\u0631 \u062a\u0645\u0627\u0633 \u0628\u0627\u0634\u06cc."
        // Html.fromHtml takes a mode flag only from API 24 (N) onward; older devices use the
        // single-argument form.
        val descriptionText =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(descriptionHtml, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(descriptionHtml)
            }

        // secondButton is the confirm path. ClickDispatcher case 0 forwards to the companion's
        // onDeleteAccountConfirmClick, which dismisses the dialog and starts the deletion.
        // firstButton only dismisses.
        with(binding) {
            (extraView as TextView).text = descriptionText
            (secondButton as MaterialButton).setOnClickListener(app.core.ClickDispatcher(this@PrivacySecurityFragment, dialog, 0))
            (firstButton as MaterialButton).setOnClickListener {
                onDeleteAccountDialogDismissClick(dialog, it)
            }
        }
    }
    /**
     * The title and description are built by string templates from permissionName, so the lint
     * check on concatenated setText is suppressed. onAccept runs only from the open-settings
     * button.
     */
    @SuppressLint("SetTextI18n")
    private fun showGoToSettingsToRevokeDialog(permissionName: String, onAccept: () -> Unit) {
        val dialog = Dialog(requireContext())
        val binding = ContentDialogeSettingsPermissionBinding.inflate(layoutInflater)
        with(binding) {
            (txtTitleSettings as TextView).text = "غیرفعال کردن دسترسی ${permissionName}"
            (txtDescriptionSettings as TextView).text = "برای غیرفعال کردن دسترسی ${permissionName}، باید به تنظیمات سیستمی برنامه بروید و دسترسی را غیرفعال کنید."
            val openSettingsButton = txtBtnOpenSettings as MaterialButton
            openSettingsButton.text = "رفتن به تنظیمات"
            val cancelButton = txtBtnCancel as MaterialButton
            cancelButton.text = "لغو"
            dialog.setContentView(root as ConstraintLayout)
            UiUtils.styleDialog(dialog)
            openSettingsButton.setOnClickListener { onRevokeOkClick(onAccept, dialog, it) }
            cancelButton.setOnClickListener { onRevokeCancelClick(dialog, it) }
            (closeSettingsDialog as ImageView).setOnClickListener { onRevokeCloseClick(dialog, it) }
            dialog.show()
        }
    }

    /**
     * onAccept runs before the dismiss, so openAppSettings starts while the dialog is still
     * attached.
     */
    private fun onRevokeOkClick(onAccept: () -> Unit, dialog: Dialog, @Suppress("UNUSED_PARAMETER") view: View) {
        onAccept()
        dialog.dismiss()
    }
    private fun onRevokeCancelClick(dialog: Dialog, @Suppress("UNUSED_PARAMETER") view: View) {
        dialog.dismiss()
    }
    private fun onRevokeCloseClick(dialog: Dialog, @Suppress("UNUSED_PARAMETER") view: View) {
        dialog.dismiss()
    }


    /**
     * Builds and shows the account deletion confirmation; the deletion itself starts only from the
     * confirm button set up in setupDeleteAccountDialog.
     */
    private fun showDeleteAccountDialog() {
        val dialog = Dialog(requireContext())
        val binding = DialogBinding.inflateDeleteAccount(layoutInflater)
        dialog.setContentView(binding.root as ConstraintLayout)
        UiUtils.styleDialog(dialog)

        val window = dialog.window
        // The window width is set to match the screen width and the height to wrap the content, so
        // the long description gets the full width. This is done after the content view is set and
        // before show.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setupDeleteAccountDialog(binding, dialog)
        dialog.show()
    }

    /**
     * Public because the deleteAccountResult collector calls it after a successful deletion. It
     * requires the host to be MainActivity, since the hard cast throws otherwise. The wake-word
     * manager is stopped first, then the foreground service, and only then does AppGlobals log
     * out. If context is null, the stopService call is skipped.
     */
    fun performLogout() {
        (requireActivity() as MainActivity).wakeWordManager.stop()
        val intent = Intent(context, WakeWordForegroundService::class.java)
        context?.stopService(intent)
        AppGlobals.getInstance().logout()
    }
}
