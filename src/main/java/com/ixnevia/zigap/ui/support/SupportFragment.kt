/*
 * A Compose-backed screen that hides the activity's action bar once its view exists. On detach it
 * shows the action bar again, unless a fragment tagged with ProfileFragment's class name is still
 * in the activity's fragment manager. Its content reads the view model's send-support-message
 * state and draws a loading indicator only while that state is Loading. The success, error and
 * idle states draw nothing.
 */
package com.ixnevia.zigap.ui.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.core.BaseFragment
import androidx.fragment.app.viewModels
import app.core.ContactIdle
import app.core.ErrorState
import app.core.Loading
import app.core.LoadingIndicator
import app.core.SuccessState
import com.ixnevia.zigap.ui.login.profile.ProfileFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SupportFragment : BaseFragment() {
    private val supportViewModel: SupportViewModel by viewModels()

    private fun hideActionbarMain() {
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
    }

    @Composable
    fun BindState() {
        when (supportViewModel.sendSupportMessageState.value) {
            is Loading -> LoadingIndicator()
            is SuccessState<*> -> {}
            is ErrorState -> {}
            is ContactIdle -> {}
        }
    }

    override fun onDetach() {
        // Show the action bar again unless the profile screen is still present
        if (requireActivity().supportFragmentManager.findFragmentByTag(ProfileFragment::class.java.name) == null)
            ((requireActivity() as AppCompatActivity).supportActionBar?.show())
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // The composition is disposed when the view lifecycle is destroyed, not when the fragment
        // is. A view recreated from the back stack therefore gets a fresh composition.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                viewLifecycleOwner
            )
        )
        setContent {
            BindState()
        }
    }


    companion object {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hiding here pairs with the conditional show in onDetach.
        hideActionbarMain()
    }
}
