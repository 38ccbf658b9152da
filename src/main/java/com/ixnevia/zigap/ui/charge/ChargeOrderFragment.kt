/*
 * Shows a charge order in a dialog that cannot be cancelled, gates the buy button behind a rules
 * checkbox, and sends bank payments to a Custom Tab. The order request starts in onCreate from the
 * "getChargeOrder" argument. onViewCreated then attaches collectors to the view model's order,
 * bank-redirect and redirect-failure flows, and sets the click and checkbox listeners. A
 * successful order fills the phone text, the verify body and the payment method list, and the buy
 * button later walks that list. While the dialog is shown, the activity's action bar is hidden and
 * the screen is marked "ChargeOrder"; onDestroy undoes both.
 */
package com.ixnevia.zigap.ui.charge

import android.widget.CompoundButton
import app.core.CheckedChangeDispatcher
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.core.AppGlobals
import app.core.ContactIdle
import app.core.ChargeDisconnectedCoroutine
import app.core.ErrorState
import app.core.Loading
import app.core.SuccessState
import app.core.ChargeOrderBinding
import app.core.HiltInjectedDialogFragment
import app.core.ToastHelper
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.charge.ChargeOrder
import com.ixnevia.zigap.model.charge.ChargeVerifyOrder
import com.ixnevia.zigap.model.charge.RedirectToBank
import com.ixnevia.zigap.model.order.PaymentMethods
import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.main.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChargeOrderFragment : HiltInjectedDialogFragment() {
    /**
     * The owner is the fragment itself, so this view model and its flows live only as long as this
     * dialog. The MainViewModel below is shared with the activity.
     */
    val chargeViewModel: ChargeViewModel by viewModels(ownerProducer = { this })
    val mainViewModel: MainViewModel by activityViewModels()
    lateinit var binding: ChargeOrderBinding

    private var url = ""
    /**
     * Stays null until a successful order arrives. Until then the buy button's safe call does
     * nothing.
     */
    @JvmField var paymentMethod: List<PaymentMethods>? = null
    @JvmField var sku: String = ""

    /**
     * Assigned only in the success branch of bindOrderFlow. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var body: ChargeVerifyOrder
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key becomes an empty string. That string is passed on without any
        // check.
        url = arguments?.getString("getChargeOrder") ?: ""
        // The request starts here, before any view exists. Its results are handled only by the
        // collectors started in onViewCreated.
        chargeViewModel.chargeOrder(url)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        // The layout is inflated with no parent and is not attached; the dialog hosts the returned
        // root.
        val view = inflater.inflate(R.layout.fragment_charge_order, null, false)
        // Id of the first required view that could not be found
        var missingId = R.id.btnBackChargeOrder
        // Each lookup that returns null leaves the run block early. The code then falls through to
        // the throw with missingId still naming that view. If every view is found, the binding is
        // returned from inside the block.
        run {
            val btnBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btnBackChargeOrder) ?: return@run
            missingId = R.id.btn_buy_charge
            val btnBuy = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_buy_charge) ?: return@run
            missingId = R.id.btn_cancel_charge
            val btnCancel = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_cancel_charge) ?: return@run
            missingId = R.id.check_box_charge
            val checkBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.check_box_charge) ?: return@run
            val layout = view as ConstraintLayout
            missingId = R.id.container_order_new
            // The result is not kept; this lookup and the Lottie one only make sure the views
            // exist.
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.container_order_new) ?: return@run
            missingId = R.id.lottieChargeOrder
            ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottieChargeOrder) ?: return@run
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar) ?: return@run
            missingId = R.id.txt_phone_charge
            val txtPhone = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txt_phone_charge) ?: return@run
            // The root ConstraintLayout is passed twice: once as the root and once in the slot
            // after the checkbox.
            binding = ChargeOrderBinding(layout, btnBack, btnBuy, btnCancel, checkBox, layout, progressBar, txtPhone)
            ToastHelper.setupView(binding.root)

            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
        setCurrentFragment("Chat")
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transparent window background lets the layout's own shape show. Because the dialog
        // is not cancelable, back presses and outside taps do not close it; only the dismiss()
        // calls in bindBackPress do.
        dialog?.let { dialog ->
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
        }
        // All of these calls rely on binding, which onCreateView has already set by this point.
        bindOrderFlow()
        bindRedirectToBankFlow()
        bindCatchRedirectToBankFlow()
        bindBackPress()
        hideActionbarMain()
        setCurrentFragment("ChargeOrder")
        clickInBuyCharge()
        paymentFailConnect()
        bindCheckBox()
    }

    private fun paymentFailConnect() {
    }

    private fun setCurrentFragment(screenName: String) {
        (requireActivity() as MainActivity).setCurrentFragment(screenName)
    }

    private fun hideActionbarMain() {
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
    }

    private fun bindOrderFlow() {
        // lifecycleScope is the fragment's scope, so collection runs until the fragment is
        // destroyed. collectLatest cancels the handling of an older state when a new one arrives.
        lifecycleScope.launch {
            chargeViewModel._chargeOrderFlow.collectLatest { state ->
                when (state) {
                    ContactIdle -> Unit
                    Loading -> Unit
                    is ErrorState -> Unit
                    is SuccessState<*> -> {
                        // The view model's order is a ChargeOrder; the verify body takes its id.
                        val order = state.data as ChargeOrder
                        body = ChargeVerifyOrder(null, order.id)
                        binding.txtPhoneCharge.text = order.phoneNumber
                        // filterNotNull drops null entries. If paymentMethods itself is null, the
                        // list stays null and buying does nothing.
                        paymentMethod = order.paymentMethods?.filterNotNull()
                    }
                }
            }
        }
    }

    private fun bindRedirectToBankFlow() {
        lifecycleScope.launch {
            chargeViewModel.redirectToBankFlow.collectLatest { state ->
                when (state) {
                    ContactIdle -> {

                    }

                    Loading -> {

                    }

                    is ErrorState -> {

                    }

                    is SuccessState<*> -> {
                        // The cast throws ClassCastException if the success data is not a
                        // RedirectToBank.
                        val uri = (state.data as RedirectToBank).url
                        val builder = CustomTabsIntent.Builder()
                        // The same purple is used for the toolbar and the secondary toolbar in the
                        // default color scheme.
                        builder.setDefaultColorSchemeParams(
                            CustomTabColorSchemeParams.Builder()
                                .setToolbarColor(ContextCompat.getColor(requireContext(), R.color.purple_400))
                                .setSecondaryToolbarColor(ContextCompat.getColor(requireContext(), R.color.purple_400))
                                .build()
                        )
                        val customTabsIntent = builder.build()
                        // Opens the bank URL in a Custom Tab on top of the app.
                        customTabsIntent.launchUrl(requireContext(), Uri.parse(uri))
                    }
                }
            }
        }
    }

    /**
     * The cast to a suspend function type cannot be checked at runtime, so the unchecked-cast
     * warning is silenced.
     */
    @Suppress("UNCHECKED_CAST")
    private fun bindCatchRedirectToBankFlow() {
        // A refused bank redirect closes the dialog and tells the chat (ChargeDisconnectedCoroutine).
        lifecycleScope.launch {
            chargeViewModel.redirectToBankCatchFlow.collectLatest(ChargeDisconnectedCoroutine(this@ChargeOrderFragment, null) as suspend (Any?) -> Unit)
        }
    }

    private fun clickInBuyCharge() {
        binding.btnBuyCharge.setOnClickListener {
            // Acts on the first in-app or bank method; other types show an error and are skipped
            paymentMethod?.firstOrNull { method ->
                when (method.purchaseType) {
                    "Inapp" -> {
                        requireActivity()
                        true
                    }

                    "Bank" -> {
                        // Only the first link's href is used. If links or that href is null, no
                        // request is sent, yet the branch still returns true and ends the search.
                        method.links?.get(0)?.href?.let { it1 -> chargeViewModel.redirectToBank(it1) }
                        true
                    }

                    else -> {
                        // Uses the text from the AppGlobals.languages map and falls back to the
                        // string resource when the key or its value is missing.
                        ToastHelper.showToast(
                            requireContext(),
                            AppGlobals.languages["payment_type_error"]?.value
                                ?: getString(R.string.payment_type_error)
                        )
                        false
                    }
                }
            }
        }
    }

    private fun bindVerifyOrder() {
        lifecycleScope.launch { }
    }

    private fun bindBackPress() {
        // Back and cancel both only dismiss. Once the fragment is removed, onDestroy restores the
        // action bar and the screen name.
        binding.btnBackChargeOrder.setOnClickListener {
            dismiss()
        }
        binding.btnCancelCharge.setOnClickListener {
            dismiss()
        }
    }

    private fun bindCheckBox() {
        binding.checkBoxCharge.setOnCheckedChangeListener(CheckedChangeDispatcher(1, this))
    }

    companion object {
        /** The rules checkbox gates buying (CheckedChangeDispatcher case 1). */
        @JvmStatic
        fun onCheckChanged(fragment: ChargeOrderFragment, buttonView: CompoundButton, isChecked: Boolean) = with(fragment) {
            // The background, enabled state and text color always change together. Checked gives a
            // violet, enabled button with white text; unchecked gives a gray, disabled button with
            // black text.
            if (isChecked) {
                binding.btnBuyCharge.setBackgroundResource(R.drawable.bg_violet_button)
                binding.btnBuyCharge.isEnabled = true
                binding.btnBuyCharge.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            } else {
                binding.btnBuyCharge.setBackgroundResource(R.drawable.bg_gray_button)
                binding.btnBuyCharge.isEnabled = false
                binding.btnBuyCharge.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
            }
        }
    }
}
