/*
 * Drives the add/edit contact screen from a stream of UI states: loading shows the progress bar,
 * an error hides it, and a success carrying a single contact item fills the form. On success it
 * first stores a copy of the response in the fragment's initialContactData and normalizes that
 * copy, then hides the progress bar and writes avatar, names, description and birth date into the
 * views. Phone numbers rebuild the phone container one row per entry through fragment helpers, and
 * setupPhoneTypeDropdown runs once after the last row. Other success payloads and other state
 * types change nothing.
 */
package app.core

import android.view.View
import coil.load
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.contact.ContactPhoneNumber
import com.ixnevia.zigap.model.contact.ContactsListResponse
import com.ixnevia.zigap.ui.contacts.AddContactFragment
import io.sentry.config.a_2
import kotlinx.coroutines.flow.FlowCollector

class ContactFormCollector(
    private val fragment: AddContactFragment
) : FlowCollector<UiState<*>> {

    override suspend fun emit(
        value: UiState<*>
    ) {

        // UiState.ContactIdle and any unlisted state fall through with no effect, so the views
        // keep whatever the last handled state set.
        when (value) {

            is UiState.Loading -> {
                fragment.binding.progressBarRoot.visibility = View.VISIBLE
            }

            is UiState.SuccessState -> {

                val response = value.data

                // A success whose data is any other type is ignored, and the progress bar stays as
                // it was.
                if (response is ContactsListResponse.ResponseContactsListItem) {

                    // The normalization below writes only to this copy, so response keeps its raw
                    // values; that is why the birth date is split again further down.
                    fragment.initialContactData = response.copy()

                    // Null or empty descriptions are stored as "", so the snapshot never holds
                    // null there.
                    if (fragment.initialContactData?.description.isNullOrEmpty()) {
                        fragment.initialContactData?.description = ""
                    }

                    // For "1990-05-12T08:00:00", splitting on "T" and taking index 0 gives
                    // "1990-05-12", which is passed to a_2.C; a value without "T" is passed whole,
                    // since split then returns one element.
                    if (!fragment.initialContactData?.birthDate.isNullOrEmpty()) {
                        fragment.initialContactData?.birthDate =
                            fragment.initialContactData?.birthDate
                                ?.split("T")
                                ?.get(0)
                                ?.let { a_2.C(it) }
                    }

                    fragment.binding.progressBarRoot.visibility = View.GONE

                    response.avatarLink?.let {
                        fragment.binding.avatarImg.load(it)
                    }

                    response.firstName?.let {
                        fragment.binding.firstNameEdt.setText(it)
                    }

                    response.lastName?.let {
                        fragment.binding.lastNameEdt.setText(it)
                    }

                    response.description?.let {
                        fragment.binding.descriptionEdt.setText(it)
                    }

                    // A null or empty birth date shows the R.string.btn_date text instead of a
                    // date.
                    if (!response.birthDate.isNullOrEmpty()) {

                        val formattedDate =
                            response.birthDate
                                ?.split("T")
                                ?.get(0)
                                ?.let { a_2.C(it) }

                        fragment.binding.birthDateEdt.setText(formattedDate)

                    } else {

                        fragment.binding.birthDateEdt.setText(
                            fragment.getString(R.string.btn_date)
                        )
                    }

                    // Phone Numbers
                    response.contactPhoneNumbers?.let { phoneList ->

                        fragment.binding.phoneContainer.removeAllViews()

                        // The container was cleared just before this loop, so a repeated success
                        // does not duplicate rows and the last child is always the row added in
                        // this pass.
                        phoneList.forEach { phoneItem: ContactPhoneNumber ->

                            fragment.addNewLayoutInformation()

                            // This depends on addNewLayoutInformation appending its row at the end
                            // of phoneContainer; otherwise the wrong row would be filled.
                            val phoneLayout =
                                fragment.binding.phoneContainer.getChildAt(
                                    fragment.binding.phoneContainer.childCount - 1
                                )

                            val phoneEdt =
                                phoneLayout.findViewById<TextInputEditText>(R.id.phoneEdt)

                            val titleEdt =
                                phoneLayout.findViewById<MaterialAutoCompleteTextView>(R.id.titleEdt)

                            // The row's tag holds the phone entry's id.
                            phoneLayout.tag = phoneItem.id

                            phoneEdt.setText(phoneItem.phoneNumber)

                            // Codes 1, 2 and 3 each get a fixed label; any other value, including
                            // null, gets the fallback label.
                            when (phoneItem.type) {
                                1 -> titleEdt.setText("\u062e\u0627\u0646\u0647")
                                2 -> titleEdt.setText("\u0645\u0648\u0628\u0627\u06cc\u0644")
                                3 -> titleEdt.setText("\u0634\u0631\u06a9\u062a")
                                else -> titleEdt.setText("\u063a\u06cc\u0631\u0647")
                            }

                            // A null isDefault counts as false; resetDefaultButtons runs before
                            // each highlight.
                            if (phoneItem.isDefault == true) {
                                fragment.resetDefaultButtons()
                                fragment.setBackgroundBtnDefault(phoneLayout)
                            }
                        }

                        fragment.setupPhoneTypeDropdown()
                    }
                }
            }

            is UiState.ErrorState -> {
                // Only the progress bar changes; the form keeps its current contents.
                fragment.binding.progressBarRoot.visibility = View.GONE
            }

            is UiState.ContactIdle -> {
            }

            else -> Unit
        }
    }
}
