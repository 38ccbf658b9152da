/*
 * Shows a menu screen whose buttons open card and contact screens inside container_fragment.
 * onCreateView checks the required views into FragmentMyListsBinding, and onViewCreated shows the
 * card button only while AppState.isPlaying is true. It also starts loading the contacts count
 * from a fragment-scoped ProfileSettingsViewModel. When that job finishes, the count fills its
 * label. The contacts button later reads the same contactsCount value to choose which contact
 * screen to open.
 */
package com.ixnevia.zigap.ui.login.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.card.origin.CardFragment
import com.ixnevia.zigap.ui.contacts.ContactFragment
import com.ixnevia.zigap.ui.contacts.ContactListFragment
import app.core.AppState
import app.core.ContactsAdapter
import app.core.FragmentMyListsBinding
import app.core.HiltFragmentBase2
import app.core.ProfileSettingsViewModel
import app.core.ViewLookup
import io.sentry.config.StateHelpers
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyListsFragment : HiltFragmentBase2() {

    lateinit var binding: FragmentMyListsBinding
     /**
      * Scoped to this fragment with viewModels(), so its contactsCount is separate from any
      * activity-scoped instance used by other screens.
      */
     val viewModel: ProfileSettingsViewModel by viewModels()

    lateinit var adapter: ContactsAdapter
    /**
     * Uses the same ordered lookup as other screens: missingId tracks the view being checked, and
     * the toolbar and its text are required but not stored in the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_my_lists, container, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.btn_back
        val btnBack: AppCompatImageView? = ViewLookup.findChildViewById(view, R.id.btn_back)
        if (btnBack != null) {
            missingId = R.id.btn_card
            val btnCard: LinearLayout? = ViewLookup.findChildViewById(view, R.id.btn_card)
            if (btnCard != null) {
                missingId = R.id.btn_contacts
                val btnContacts: LinearLayout? = ViewLookup.findChildViewById(view, R.id.btn_contacts)
                if (btnContacts != null) {
                    missingId = R.id.toolbar_my_lists
                    if (ViewLookup.findChildViewById<ConstraintLayout>(view, R.id.toolbar_my_lists) != null) {
                        missingId = R.id.tv_contacts_count
                        val tvContactsCount: TextView? = ViewLookup.findChildViewById(view, R.id.tv_contacts_count)
                        if (tvContactsCount != null) {
                            missingId = R.id.txt_toolbar
                            if (ViewLookup.findChildViewById<AppCompatTextView>(view, R.id.txt_toolbar) != null) {
                                // The layout root must be a ConstraintLayout, or this cast throws.
                                val root = view as ConstraintLayout
                                binding = FragmentMyListsBinding(root, btnBack, btnCard, btnContacts, tvContactsCount)
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()

        // Visibility follows AppState.isPlaying only when the view is created; this fragment does
        // not update it later.
        if (AppState.isPlaying) {
            binding.btnCard.visibility = View.VISIBLE
        } else {
            binding.btnCard.visibility = View.GONE
        }
        setupFinanceUi()
        bindBackPress()
        initClickListener()
        fetchContactsCount()
    }

    private fun fetchContactsCount() {
        lifecycleScope.launch {
            // join waits for the load job to end before contactsCount is read, so the label shows
            // the loaded value. A count of 3 becomes "3", and a null count becomes empty text.
            viewModel.loadContactsCount().join()
            binding.tvContactsCount.text = viewModel.contactsCount.value?.toString().orEmpty()
        }
    }

    private fun setupFinanceUi() {
        if (AppState.isPlaying) {

            binding.btnCard.visibility = View.VISIBLE
        } else {

            binding.btnCard.visibility = View.GONE
        }
    }

    private fun bindBackPress() {
        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }


    private fun initClickListener() {
        // Each navigation replaces container_fragment and is added to the back stack, so Back
        // returns to this menu.
        binding.btnCard.setOnClickListener {
            parentFragmentManager.beginTransaction()
                .replace(R.id.container_fragment, CardFragment())
                .addToBackStack(null)
                .commit()
        }

        binding.btnContacts.setOnClickListener {
            // ContactFragment opens only when StateHelpers reports not busy and the user has no
            // contacts on the server (or their count is not in yet). Every other case opens
            // ContactListFragment.
            if (!StateHelpers.isBusy(this) && (viewModel.contactsCount.value ?: 0) == 0) {
                parentFragmentManager.beginTransaction()
                    .replace(R.id.container_fragment, ContactFragment())
                    .addToBackStack(null)
                    .commit()
            } else {
                parentFragmentManager.beginTransaction()
                    .replace(R.id.container_fragment, ContactListFragment())
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    companion object
}
