/*
 * Hosts the Compose payment selection screen inside a fragment, and passes the plan and
 * subscription strings from its arguments into PaymentViewModel before any UI is built. When the
 * user creates an order, the activity-scoped ShareViewModel is told. BindState then follows the
 * view model's create-order state: it shows a loading indicator while the order is pending, and on
 * success it uses the returned Link to stack an OrderFragment on top. The fragment hides the
 * activity action bar while it is shown, and on detach it shows the bar again unless a
 * ProfileFragment is in the fragment manager.
 */
package com.ixnevia.zigap.ui.payment.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.core.ContactIdle
import app.core.ErrorState
import app.core.JsonTypeAdapters
import app.core.Loading
import app.core.ShareViewModel
import app.core.SuccessState
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.ui.giftcard.GiftCardFragment
import com.ixnevia.zigap.ui.login.profile.ProfileFragment
import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.payment.order.OrderFragment
import com.ixnevia.zigap.ui.payment.viewmodel.PaymentViewModel
import com.ixnevia.zigap.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentFragment : BaseFragment() {


    companion object {}

    lateinit var shareViewModel: ShareViewModel
    val paymentViewModel: PaymentViewModel by viewModels()
    private var planDurations: String = ""
    private var userSubscriptions: String = ""

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        planDurations = arguments?.getString("planDurations").toString()
        userSubscriptions = arguments?.getString("userSubscriptions").toString()

        // These values are copied into the view model in onCreate, so they are set before
        // onCreateView builds the UI that reads them. viewModels() keeps the same instance across
        // recreation, so these fields are reassigned on each onCreate.
        paymentViewModel.planDurations = planDurations
        paymentViewModel.subscription = userSubscriptions

        // The view model is scoped to the activity, so every fragment of that activity that asks
        // this way gets the same shared instance.
        shareViewModel = ViewModelProvider(requireActivity())[ShareViewModel::class.java]


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view lifecycle ends rather than the fragment's,
            // so a fragment kept on the back stack without a view holds no composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                PaymentSelection(
                    viewModel = paymentViewModel, navigateBack = {
                        requireActivity().supportFragmentManager.popBackStack()
                    },
                    onCreateOrder = { orderId ->
                        shareViewModel.onCreateOrder()
                    }
                )?.let { BindState() }
            }
        }
    }

    @Composable
    fun BindState() {
        val state = paymentViewModel.createOrderState.value
        when (state) {
            is Loading -> JsonTypeAdapters.LoadingIndicator()
            is SuccessState<*> -> {
                // The effect is keyed on the state object, so the order screen opens once for each
                // new success value rather than on every recomposition.
                LaunchedEffect(state) {
                    openOrderFragment(state.data as Link)
                }
            }

            is ErrorState -> {

            }

            is ContactIdle -> {

            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideActionbarMain()
        setCurrentFragment("Payment")

    }

    private fun hideActionbarMain() {
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
    }

    /**
     * This requires the host to be MainActivity; any other activity makes the cast throw.
     */
    private fun setCurrentFragment(fragmentName: String) {
        (requireActivity() as MainActivity).setCurrentFragment(fragmentName)
    }



    private fun openOrderFragment(data: Link) {
        Bundle().apply bundle@{
            // The link's rel becomes the argument key and its href becomes the value, so the
            // receiving side has to look up that same rel to read it.
            putString(data.rel, data.href)
            OrderFragment().apply { arguments = this@bundle }
                .also {
                    // Using add rather than replace keeps this fragment under OrderFragment, and
                    // the back-stack entry lets Back return here. commitAllowingStateLoss lets the
                    // commit run even after state is saved, in which case the transaction may be
                    // lost on restore.
                    requireActivity().supportFragmentManager.beginTransaction()
                        .add(R.id.container_fragment, it, OrderFragment::class.java.name)
                        .addToBackStack(null)
                        .commitAllowingStateLoss()
                }
        }
    }

    override fun onDestroy() {
        // popBackStack throws IllegalStateException after state is saved, so the pop is skipped in
        // that case. Otherwise the GiftCardFragment entry and everything above it are removed.
        if (!isStateSaved) {
            requireActivity().supportFragmentManager.popBackStack(
                GiftCardFragment::class.java.name,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
        super.onDestroy()
    }

    override fun onDetach() {
        // This undoes what onViewCreated did, unless a ProfileFragment is still present under its
        // class-name tag.
        if (requireActivity().supportFragmentManager.findFragmentByTag(ProfileFragment::class.java.name) == null) {
            (requireActivity() as AppCompatActivity).supportActionBar?.show()
            setCurrentFragment("Chat")
        }
        super.onDetach()
    }
}
