package com.ixnevia.zigap.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixnevia.zigap.R

/** Shown when the app can't reach the network: the server-down screen with its own message. */
class NoInternetFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_server_down, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<TextView>(view, R.id.txt_server_down).setText(R.string.no_internet)
        ViewCompat.requireViewById<View>(view, R.id.btn_retry).setOnClickListener {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            activity?.recreate()
        }
        ViewCompat.requireViewById<View>(view, R.id.btn_exit).setOnClickListener { requireActivity().finishAffinity() }
    }
}
