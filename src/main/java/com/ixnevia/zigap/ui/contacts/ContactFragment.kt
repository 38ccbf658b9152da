package com.ixnevia.zigap.ui.contacts

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.BaseFragment
import app.core.DispatchLambda
import app.core.requestContactPermission
import com.ixnevia.zigap.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The contacts' first screen, which MyListsFragment opens while the user has no contacts on the
 * server (written from that caller and ContactPermissionRequester, which its button runs):
 * it asks for the phone's contacts and, once allowed, sends them and shows the list.
 */
@AndroidEntryPoint
class ContactFragment : BaseFragment() {
    val contactViewModel: ContactViewModel by viewModels()

    lateinit var binding: FragmentContactBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val progressBar = ProgressBar(requireContext()).apply { visibility = View.GONE }
        val root = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            isClickable = true
            setBackgroundResource(R.color.white)
            addView(TextView(context).apply { text = "مخاطبین گوشی هنوز در زیگپ نیستند" })
            addView(Button(context).apply {
                text = "همگام‌سازی مخاطبین"
                setOnClickListener { lifecycleScope.launch { requestContactPermission() } }
            })
            addView(progressBar)
        }
        binding = FragmentContactBinding(root, progressBar)
        return root
    }

    /** Sends the phone's contacts (the progress bar shows meanwhile), then shows the list in their place. */
    fun loadContacts() {
        binding.progressBar.visibility = View.VISIBLE
        lifecycleScope.launch {
            contactViewModel.postUserContact(ArrayList(requireContext().fetchContactsFromDevice())).join()
            DispatchLambda(12, this@ContactFragment).invoke()
        }
    }

    fun openContactListFragment() {
        parentFragmentManager.beginTransaction()
            .replace(R.id.container_fragment, ContactListFragment())
            .addToBackStack(null)
            .commit()
    }
}

/** ContactFragment's views: its root and the progress bar shown while the contacts are sent. */
class FragmentContactBinding(val root: LinearLayout, val progressBar: ProgressBar)
