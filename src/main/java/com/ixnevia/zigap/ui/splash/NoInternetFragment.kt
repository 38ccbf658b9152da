package com.ixnevia.zigap.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.core.ClickHandler3
import app.core.checkConnectivity
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.main.MainActivity
import kotlinx.coroutines.launch

/** Shown when the app can't reach the network: the server-down screen with its own message. */
class NoInternetFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_server_down, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<TextView>(view, R.id.txt_server_down).setText(R.string.no_internet)
        ViewCompat.requireViewById<View>(view, R.id.btn_retry).setOnClickListener(ClickHandler3(16, this))
        ViewCompat.requireViewById<View>(view, R.id.btn_exit).setOnClickListener { requireActivity().finishAffinity() }
    }

    companion object {
        /**
         * Try again: the main screen's chat comes back and the connectivity check runs again; with a
         * network the update check starts over, without one this screen shows again.
         */
        @JvmStatic
        fun handleClick(fragment: NoInternetFragment, view: View?) {
            val activity = fragment.activity as? MainActivity ?: return
            fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            activity.openRegularChatFragment()
            activity.lifecycleScope.launch { activity.checkConnectivity() }
        }
    }
}
