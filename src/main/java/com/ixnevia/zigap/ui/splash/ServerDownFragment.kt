package com.ixnevia.zigap.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.core.BaseFragment
import app.core.ServerDownClickListener
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint

/** Shown when the server is down or unreachable: try again, or leave the app. */
@AndroidEntryPoint
class ServerDownFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_server_down, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<View>(view, R.id.btn_retry).setOnClickListener(ServerDownClickListener(this, 0))
        ViewCompat.requireViewById<View>(view, R.id.btn_exit).setOnClickListener(ServerDownClickListener(this, 1))
    }

    companion object {
        /**
         * Try again: the fragment goes and the update check starts over; on the main screen the
         * chat comes back in its place.
         */
        @JvmStatic
        fun onPrimaryClick(fragment: ServerDownFragment, view: View?) {
            val activity = fragment.activity
            fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            when (activity) {
                is SplashActivity -> activity.viewModel.launchInit()
                is MainActivity -> {
                    activity.openRegularChatFragment()
                    activity.splashViewModel.launchInit()
                }
            }
        }

        @JvmStatic
        fun onSecondaryClick(fragment: ServerDownFragment, view: View?) {
            fragment.requireActivity().finishAffinity()
        }
    }
}
