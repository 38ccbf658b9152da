/*
 * Hosts a plan-purchase dialog whose plan list is a Compose column inside a view-binding layout.
 * onCreate passes the plan-duration and subscription argument strings to the activity-scoped
 * PaymentViewModel. bindSubscription then asks for the subscription, and collectCart keeps `plans`
 * in step with the view model's subscription state. Clicking a plan either requests an order or
 * swaps the list for that plan's durations. BindState watches the order state and, on a new
 * success, opens OrderFragment in the activity and dismisses the dialog.
 */
package com.ixnevia.zigap.ui.voice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.core.CartHolder
import app.core.ContactIdle
import app.core.DialogItemCartBinding
import app.core.EnergyConfig
import app.core.ErrorState
import app.core.HiltInjectedDialogFragment
import app.core.Loading
import app.core.PaymentComposable
import app.core.collectCart
import app.core.ShareViewModel
import app.core.SuccessState
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.model.payment.Payment
import com.ixnevia.zigap.ui.main.MainViewModel
import com.ixnevia.zigap.ui.payment.order.OrderFragment
import com.ixnevia.zigap.ui.payment.viewmodel.PaymentViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ItemCartDialogFragment : HiltInjectedDialogFragment(), CartHolder {

    /**
     * Holds the binding only between onCreateView and onDestroyView. Outside that window, reading
     * `binding` throws a NullPointerException.
     */
    private var _binding: DialogItemCartBinding? = null
    /**
     * Compared by identity in BindState, so a success result left in the shared view model by an
     * earlier dialog does not open an order again.
     */
    private var openedWithOrderState: Any? = null
    val binding get() = _binding!!
    /**
     * The activity scope means these view models, with their order and subscription state, outlive
     * each dialog instance.
     */
    val paymentViewModel: PaymentViewModel by activityViewModels()
    val shareViewModel: ShareViewModel by activityViewModels()
    val mainViewModel: MainViewModel by activityViewModels()

    /** The plans to buy, as the subscription state lists them (SessionCoroutine fills it). */
    override val plans = mutableStateOf(emptyList<Payment.Data>())

    /** The subscription state that collectCart follows. */
    override val source get() = paymentViewModel.get_subscriptionStateFlow()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments become empty strings, so both setters run even when the dialog was
        // created without a bundle.
        val planDurations = arguments?.getString("planDurations") ?: ""
        val userSubscriptions = arguments?.getString("userSubscriptions") ?: ""
        paymentViewModel.setPlanDurations(planDurations)
        paymentViewModel.setSubscription(userSubscriptions)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogItemCartBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, because the fragment instance can outlive its view.
        _binding = null
    }
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val params = attributes
            // For example, a 1080-pixel-wide screen gives a dialog width of 972 pixels.
            params.width = (resources.displayMetrics.widthPixels * 0.9).toInt() // 90% عرض صفحه
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
            setBackgroundDrawableResource(R.drawable.bg_dialog_rounded) // پس‌زمینه با گوشه‌های گرد
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken before setContent, so the first composition already has the snapshot to compare
        // against.
        openedWithOrderState = paymentViewModel.createOrderState.value

        val composeView = view.findViewById<ComposeView>(R.id.composeView)
        composeView.setContent { androidx.compose.foundation.layout.Column {
            // A plan lists its durations (its planDurations link); a duration's buy creates its order
            // (its getOrderDetail link), which BindState then opens.
            plans.value.forEach { plan ->
                PaymentComposable(plan) {
                    // Only the first link with each rel counts. A plan carrying both links creates
                    // an order, and a plan with neither makes the click do nothing.
                    val order = it.links?.firstOrNull { link -> link.rel == "getOrderDetail" }?.href
                    val durations = it.links?.firstOrNull { link -> link.rel == "planDurations" }?.href
                    if (order != null) paymentViewModel.createOrder(order)
                    else if (durations != null) lifecycleScope.launch {
                        // The first emission of the subscribe flow replaces the whole list. Any
                        // failure, including an empty flow making first() throw, keeps the current
                        // list.
                        plans.value = runCatching { paymentViewModel.paymentRepository.subscribe(durations).first() }.getOrDefault(plans.value)
                    }
                }
            }
            // Composed after the plan list in the same column, so order-state changes recompose it
            // while the plans stay on screen.
            BindState(onDismiss = { dismiss() })
        } }
        bindViews()
    }

    private fun bindViews() {
        // The cost is read from EnergyConfig each time the view is bound.
        binding.energyHintText.text = "برای ساخت هر صدا به ${EnergyConfig.voiceEnergyCost} انرژی نیاز داری"
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        bindSubscription()
    }


    private fun bindSubscription() {
        // Requests the subscription, then collects on the fragment's lifecycleScope, which cancels
        // the collection when the fragment is destroyed.
        paymentViewModel.subscription()
        lifecycleScope.launch {
            collectCart()
        }
    }

    @Composable
    fun BindState(onDismiss: () -> Unit) {

        val createOrderState by paymentViewModel.createOrderState

        // The Loading, ErrorState and ContactIdle branches render nothing and trigger nothing.
        when (val data = createOrderState) {
            is Loading -> {
            }

            is SuccessState<*> -> {
                // LaunchedEffect runs once per new success, after the composition is applied, so the
                // order opens and the dismiss happens after this pass rather than in the middle of it.
                // A success already present when this dialog opened is not acted on.
                if (data !== openedWithOrderState) LaunchedEffect(data) {
                    // Assumes the success payload is a Link; any other type throws
                    // ClassCastException here.
                    openOrderFragment(data.data as Link)
                    onDismiss()
                }
            }

            is ErrorState -> {
            }

            is ContactIdle -> {
            }
        }
    }


    private fun openOrderFragment(link: Link) {

        val bundle = Bundle().apply {
            // The link's rel becomes the argument key and its href the value, so OrderFragment
            // finds the URL under whatever rel the link carries.
            putString(link.rel, link.href)
        }
        val orderFragment = OrderFragment()

        orderFragment.arguments = bundle

        val transaction = requireActivity().supportFragmentManager
            .beginTransaction()

        transaction.apply {
            // Adds the fragment on top of the activity's container instead of replacing it. The
            // back-stack entry lets back return, and commitAllowingStateLoss commits even after
            // state is saved, at the cost of possibly losing the transaction on restore.
            add(R.id.container_fragment, orderFragment, OrderFragment::class.java.name)
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    companion object {
        /** The close button's click (the grab-bag ClickHandler3's case 12): the dialog closes. */
        @JvmStatic
        fun dismissOnClick(fragment: ItemCartDialogFragment, view: View?) = fragment.dismiss()
    }

}
