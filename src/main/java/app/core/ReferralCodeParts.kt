package app.core

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.share.ResponseShare
import com.ixnevia.zigap.ui.referralcode.ReferralCodeFragment
import com.ixnevia.zigap.ui.referralcode.ReferralSentFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/*
 * The referral screen (ReferralCodeFragment) and the parts it names that no other file holds: its
 * Hilt base, binding, pager of the referred persons, tab titles and its listeners.
 */

/** Hilt base of ReferralCodeFragment (what Hilt's bytecode step gives an @AndroidEntryPoint). */
abstract class BaseFragment6 : BaseFragment()

class FragmentCompanion2

/** The view binding of fragment_referral_code: the views the screen keeps. */
class FragmentReferralCodeBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val btnBackReferralCode: AppCompatImageView,
    @JvmField val btnSendReferral: MaterialButton,
    @JvmField val pager: ViewPager2,
    @JvmField val tabLayout: TabLayout
)

/**
 * The two tabs, "success_referral" and "success_send": each the referred persons' list, the one list
 * screen (ReferralSentFragment) the app has.
 */
class ReferralPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount() = 2
    override fun createFragment(position: Int): Fragment = ReferralSentFragment()
}

/** Case 11: the referral pager's tab titles (ReferralCodeFragment.configureTab). */
class TabConfigurationLambda(private val kind: Int, private val pager: ViewPager2) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) = ReferralCodeFragment.configureTab(pager, tab, position)
}

/** Case 0: a long press on a tab is consumed (ReferralCodeFragment.onTabLongClick). */
class LongClickConsumer(private val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View) = ReferralCodeFragment.onTabLongClick(view)
}

/** The referral tabs' selection listener; it has nothing to do on a selection. */
class TabSelectionListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {}
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}

/** The referral screen's buttons: 0 send (create the referral link), 1 back. */
class ClickListener(private val fragment: ReferralCodeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = when (kind) {
        0 -> ReferralCodeFragment.onSendReferralClick(fragment, view)
        else -> ReferralCodeFragment.onBackClick(fragment, view)
    }
}

/** ReferralCodeFragment.bindGetLinkFlow's job: the created referral link is shown and shared, once. */
class ReferralLinkObserver(private val fragment: ReferralCodeFragment, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel._getLinkFlow.collectLatest { state ->
            when (state) {
                is SuccessState<*> -> {
                    val url = (state.data as ResponseShare).url ?: return@collectLatest
                    fragment.requireView().findViewById<TextView>(R.id.text_view_referral_code).text = url.substringAfterLast('/')
                    fragment.viewModel.resetReferralCode()
                    fragment.shareText(url, fragment.requireContext())
                }
                is ErrorState -> ToastHelper.show(fragment.requireContext(), state.error.message)
            }
        }
    }
}
