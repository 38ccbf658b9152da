/*
 * Checks the contacts screens against the shared server and a ContentProvider registered under the
 * platform's contacts authority. Each test signs in a different number, so server-side contact
 * lists never mix between tests. Actions go through ContactViewModel or through
 * ContactListFragment's views. Since the work is asynchronous, results are awaited by polling the
 * server's stored JSON or the fragment's adapter and rows. Tests that run the sync also swap the
 * default uncaught-exception handler to collect background errors, then restore it and require the
 * list to be empty.
 */
package app.core

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.LoadState
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.contacts.AddContactFragment
import com.ixnevia.zigap.ui.contacts.ContactListFragment
import com.ixnevia.zigap.ui.login.profile.ForceUpdateNameDialogFragment
import com.ixnevia.zigap.model.contact.ContactBodyUpdate
import com.ixnevia.zigap.model.contact.ContactPhoneNumber
import com.ixnevia.zigap.model.contact.ContactsBodySend
import com.ixnevia.zigap.model.contact.ContactsListResponse.ResponseContactsListItem
import com.ixnevia.zigap.ui.contacts.ContactViewModel
import com.ixnevia.zigap.ui.main.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import java.time.Duration

/** The contacts jobs through the contacts screens' view model, against the stand-in server and the phone's contacts provider. */
@RunWith(RobolectricTestRunner::class)
class ContactsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = MediaServer.start()
    }

    /** The contacts view model of a signed-in user's main screen, once the server's links are in. */
    private fun contacts(phone: String): Pair<MainActivity, ContactViewModel> {
        val main = AccountTest.main(MediaServer.signIn(phone))
        AccountTest.await { AppGlobals.settingsCache["contact"] != null }
        // ViewModelProvider(main) scopes the model to the activity, so fragments on it get the
        // same instance.
        return main to ViewModelProvider(main)[ContactViewModel::class.java]
    }

    /**
     * orEmpty gives an empty list for a user the server holds nothing for, so size checks work
     * before any upload.
     */
    private fun contactsOf(phone: String) = MediaServer.server.profiles.contacts[phone].orEmpty()

    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun contactsAreAddedListedEditedDeletedAndAllDeleted() {
        val (main, viewModel) = contacts("09120000031")
        var sent = false
        // sendContacts suspends and returns a Boolean. It runs in the activity's lifecycleScope
        // while the test polls the flag.
        main.lifecycleScope.launch {
            sent = viewModel.sendContacts(ContactsBodySend(contactArrayList = arrayListOf(
                ContactsBodySend.ContactsBodyItem("Sara", "Karimi", contactPhoneNumbers = mutableListOf(ContactPhoneNumber("09121112233", 2))),
                ContactsBodySend.ContactsBodyItem("Reza", contactPhoneNumbers = mutableListOf(ContactPhoneNumber("09125556677", 2))))))
        }
        AccountTest.await { sent }

        // The list the contacts screen pages through.
        val listed = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<ResponseContactsListItem>() {
            override fun areItemsTheSame(a: ResponseContactsListItem, b: ResponseContactsListItem) = a.id == b.id
            override fun areContentsTheSame(a: ResponseContactsListItem, b: ResponseContactsListItem) = a == b
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        })
        // `!!` fails if contactsList gives no flow. collectLatest cancels an unfinished submit
        // when a newer PagingData arrives.
        main.lifecycleScope.launch { viewModel.contactsList(null)!!.collectLatest { listed.submitData(it) } }
        AccountTest.await { listed.itemCount == 2 }
        // Index 0 is the contact sent first, so this relies on the list keeping upload order.
        val sara = listed.snapshot().items[0]
        assertEquals("09121112233", sara.contactPhoneNumbers!![0].phoneNumber)

        // updateContact is not awaited here, so the test polls the server's stored record for the
        // new first name.
        viewModel.updateContact(ContactBodyUpdate(sara.id, firstName = "Sarah"))
        AccountTest.await { contactsOf("09120000031")[0].get("firstName").asString == "Sarah" }
        // Deletes the second listed contact by its server id; the wait then expects one contact
        // left.
        viewModel.deleteContact(arrayListOf(listed.snapshot().items[1].id!!))
        AccountTest.await { contactsOf("09120000031").size == 1 }

        viewModel.deleteAllContacts()
        AccountTest.await { contactsOf("09120000031").isEmpty() }
    }

    /** The phone's contacts, as the platform's contacts provider gives them: more than one upload's worth. */
    class Phones : ContentProvider() {
        /**
         * 0L..50L is inclusive, giving 51 rows. Row n has a name ending in n and the number "0912
         * 444 " plus 5500+n, so row 7 reads "0912 444 5507". Each row is typed as a mobile number.
         */
        val rows = (0L..50L).map { arrayOf<Any>(it, "Ali Rezaei$it", "0912 444 " + (5500 + it), ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE) }
        val deleted = mutableListOf<String>()

        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { rows.forEach { addRow(it) } }
        /**
         * Delete records the args it is given and reports their count as rows removed, ignoring
         * uri and selection.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int = args.orEmpty().also { deleted.addAll(it) }.size
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun theSyncUploadsThePhonesContactsAndDropsFromThePhoneWhatTheServerAloneHad() {
        // Registered under ContactsContract.AUTHORITY, so the app's contact reads and deletes
        // reach this provider.
        val phones = Robolectric.buildContentProvider(Phones::class.java).create(ContactsContract.AUTHORITY).get()
        val (main, viewModel) = contacts("09120000032")
        var sent = false
        main.lifecycleScope.launch {
            sent = viewModel.sendContacts(ContactsBodySend(contactArrayList = arrayListOf(
                ContactsBodySend.ContactsBodyItem("Old", contactPhoneNumbers = mutableListOf(ContactPhoneNumber("09350000000", 2))))))
        }
        AccountTest.await { sent }
        // The id the server gave this contact is what the sync must later delete from the phone.
        val old = contactsOf("09120000032")[0].get("id").asString

        var done = false
        // reconcileContactsFromServer takes the activity and a completion callback; the test waits
        // on that callback.
        viewModel.reconcileContactsFromServer(main) { done = true }
        AccountTest.await { done }
        // Sent in two parts, only the first of which asks the server to forget what it had.
        val kept = contactsOf("09120000032")
        assertEquals(51, kept.size)
        // The display name splits at its space into first and last name.
        assertEquals("Ali", kept[0].get("firstName").asString)
        assertEquals("Rezaei0", kept[0].get("lastName").asString)
        // Spaces are stripped from numbers: row 50's 5550 ends the stored number, and server order
        // follows the provider's rows.
        assertEquals("09124445550", kept[50].getAsJsonArray("contactPhoneNumbers")[0].asJsonObject.get("phoneNumber").asString)
        // The phone got one delete, carrying exactly the old contact's server id.
        assertEquals(listOf(old), phones.deleted)
    }

    private fun send(main: MainActivity, viewModel: ContactViewModel, vararg items: ContactsBodySend.ContactsBodyItem) {
        var sent = false
        // The items are spread into one ContactsBodySend, and the test blocks until sendContacts
        // returns true.
        main.lifecycleScope.launch { sent = viewModel.sendContacts(ContactsBodySend(contactArrayList = arrayListOf(*items))) }
        AccountTest.await { sent }
    }

    /** The contact list, opened into the main screen's container as the my-lists screen opens it. */
    private fun openList(main: MainActivity): ContactListFragment {
        val list = ContactListFragment()
        main.supportFragmentManager.beginTransaction().replace(R.id.container_fragment, list).addToBackStack(null).commit()
        // Running the commit at once makes the list's view available to the caller.
        main.supportFragmentManager.executePendingTransactions()
        return list
    }

    /** The names of the list's rows, as they show. */
    private fun shown(list: ContactListFragment): List<String> {
        val rows = list.requireView().findViewById<RecyclerView>(R.id.list)
        // Only laid-out positions have a holder. mapNotNull drops the rest, so the result can be
        // shorter than itemCount.
        return (0 until list.contactListAdapter.itemCount).mapNotNull { position ->
            rows.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.txt_name_contact)?.text?.toString()
        }
    }

    /** The contact list of a user whose server holds Sara and Reza, once both are shown. */
    private fun saraAndRezaListed(phone: String): ContactListFragment {
        val (main, viewModel) = contacts(phone)
        send(main, viewModel,
            ContactsBodySend.ContactsBodyItem("Sara", "Karimi", contactPhoneNumbers = mutableListOf(ContactPhoneNumber("09121112233", 2))),
            ContactsBodySend.ContactsBodyItem("Reza", contactPhoneNumbers = mutableListOf(ContactPhoneNumber("09125556677", 2))))

        val list = openList(main)
        // Waits until both contacts show, in send order; the second has no last name, so only its
        // first name shows.
        MediaServer.await { shown(list) == listOf("Sara Karimi", "Reza") }
        return list
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theContactListShowsTheServersContactsAndSearchesThem() {
        val list = saraAndRezaListed("09120000033")
        assertEquals(listOf("Sara Karimi", "Reza"), shown(list))

        val search = list.requireView().findViewById<TextInputEditText>(R.id.searchEdtContacts)
        search.setText("Reza")
        // The search runs on the IME search action, not on each text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        MediaServer.await { shown(list) == listOf("Reza") }
        assertEquals(listOf("Reza"), shown(list))

        // Emptied within a second of typing: every contact is listed, and the typed search is dropped.
        search.setText("Sara")
        // Clearing straight after typing leaves the typed search's delay still pending.
        search.setText("")
        MediaServer.await { shown(list) == listOf("Sara Karimi", "Reza") }
        // The main looper jumps two seconds, then 50 rounds of 20 ms idling plus a real sleep add
        // about a second more. Any delayed search left from the typed text gets to fire, and the
        // full list must still be shown afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        assertEquals(listOf("Sara Karimi", "Reza"), shown(list))
    }

    @Test
    fun selectAllAfterALongPressCountsEachContactOnceAndKeepsTheRowsShown() {
        val list = saraAndRezaListed("09120000038")
        val rows = list.requireView().findViewById<RecyclerView>(R.id.list)
        // layOut measures and lays out the RecyclerView at 1080×1920 px, so changed rows are
        // rebound and their holders can be found.
        fun layOut() {
            rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1920)
        }
        // A long press on Sara selects her; then the action mode's select-all, which redraws every row.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        layOut()
        val adapter = list.contactListAdapter
        // A RoboMenuItem carrying select_all plays the menu tap on the adapter's own action mode.
        adapter.onActionItemClicked(adapter.actionMode, org.robolectric.fakes.RoboMenuItem(R.id.select_all))
        layOut()
        // The long-pressed contact was already selected, so select-all must leave 2 ids, not 3.
        assertEquals(2, adapter.selectedIds.size)
        assertEquals(listOf(android.view.View.VISIBLE, android.view.View.VISIBLE), (0 until 2).map { rows.findViewHolderForAdapterPosition(it)!!.itemView.visibility })
    }

    /** The contact list on a phone holding Phones' contacts; what other threads throw goes to errors. */
    private fun listOnPhone(phone: String, errors: MutableList<Throwable>, allowed: Boolean): ContactListFragment {
        Robolectric.buildContentProvider(Phones::class.java).create(ContactsContract.AUTHORITY)
        // Exceptions from other threads land in errors instead of crashing; each test resets the
        // handler to null before asserting.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors += e }
        val (main, _) = contacts(phone)
        // The read-contacts permission is granted only when allowed; without it the screen shows
        // its access switch.
        if (allowed) shadowOf(main.application).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        return openList(main)
    }

    /** The list's sync button, and yes in its dialog. */
    private fun pressSync(list: ContactListFragment) {
        // img_loading opens the sync dialog; its btn_update_contact is the confirm button.
        list.requireView().findViewById<android.view.View>(R.id.img_loading).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_update_contact).performClick()
    }

    @Test
    fun theListsSyncButtonSendsThePhonesContactsAndEndsWithoutAnError() {
        val errors = mutableListOf<Throwable>()
        val list = listOnPhone("09120000036", errors, allowed = true)
        pressSync(list)
        // The sync's end lists the contacts again, then stops the animation.
        AccountTest.await { contactsOf("09120000036").size == 51 && list.contactListAdapter.itemCount > 0 }
        val ids = contactsOf("09120000036").map { it.get("id").asInt }

        // Pressed again with nothing changed: the server keeps one contact per number, the same ones.
        var loading = false
        var relisted = false
        list.contactListAdapter.differ.differ.addLoadStateListener {
            // loading is set when a refresh starts. relisted is set on the first later state that
            // is not loading, meaning the list finished reloading.
            if (it.refresh is LoadState.Loading) loading = true else if (loading) relisted = true
        }
        pressSync(list)
        AccountTest.await { relisted }
        // Same ids in the same order show the second sync neither recreated nor dropped any
        // contact.
        assertEquals(ids, contactsOf("09120000036").map { it.get("id").asInt })
        // The handler is reset before the assertion, so a failure does not leave it collecting for
        // later tests.
        Thread.setDefaultUncaughtExceptionHandler(null)
        assertEquals(listOf<Throwable>(), errors)
    }

    @Test
    fun theAccessSwitchTurnedOnOnceThePermissionIsGivenBackSyncsAndListsTheContacts() {
        val errors = mutableListOf<Throwable>()
        val list = listOnPhone("09120000037", errors, allowed = false)
        // Without the permission the screen offers its access switch.
        AccountTest.await { list.requireView().findViewById<android.view.View>(R.id.accessLay).isShown }
        shadowOf(list.requireActivity().application).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val switch = list.requireView().findViewById<SwitchMaterial>(R.id.switch_btn_access_contact)
        // The switch is marked pressed before it is checked, as a user's tap would leave it.
        switch.isPressed = true
        switch.isChecked = true
        AccountTest.await { contactsOf("09120000037").size == 51 && list.contactListAdapter.itemCount > 0 }
        // The sync's end must also hide the progress bar.
        AccountTest.await { !list.requireView().findViewById<android.view.View>(R.id.progress_bar).isShown }
        Thread.setDefaultUncaughtExceptionHandler(null)
        assertEquals(listOf<Throwable>(), errors)
    }

    @Test
    fun aContactAddedInItsFormIsStoredAndListedBack() {
        val (main, _) = contacts("09120000034")
        val list = openList(main)
        // A fresh user has no contacts, so the list is empty and its empty layout is shown.
        AccountTest.await { list.contactListAdapter.itemCount == 0 && list.requireView().findViewById<android.view.View>(R.id.emptyLay).isShown }

        list.requireView().findViewById<android.view.View>(R.id.btn_add_contacts).performClick()
        main.supportFragmentManager.executePendingTransactions()
        val form = main.supportFragmentManager.findFragmentByTag(AddContactFragment::class.java.name) as AddContactFragment
        form.requireView().findViewById<TextInputEditText>(R.id.name_contact).setText("Nima")
        val row = form.requireView().findViewById<android.widget.LinearLayout>(R.id.contactLay).getChildAt(0)
        row.findViewById<TextInputEditText>(R.id.phoneEdt).setText("09123334455")
        // The title field gets a fixed escaped string.
        row.findViewById<MaterialAutoCompleteTextView>(R.id.titleEdt).setText("\u0645\u0648\u0628\u0627\u06cc\u0644")
        form.requireView().findViewById<android.view.View>(R.id.btn_save_contact).performClick()

        AccountTest.await { contactsOf("09120000034").size == 1 }
        val stored = contactsOf("09120000034")[0]
        assertEquals("Nima", stored.get("firstName").asString)
        // Type 2 is the platform's Phone.TYPE_MOBILE value, and it is stored with the number.
        assertEquals(2, stored.getAsJsonArray("contactPhoneNumbers")[0].asJsonObject.get("type").asInt)
        // The form closes and the list, shown again, loads it.
        AccountTest.await { shown(list) == listOf("Nima") }
    }

    @Test
    fun aUserWithoutANameIsAskedForOneAndItIsSaved() {
        // This account has no name on the server, so the main screen raises the dialog tagged
        // "ForceUpdateNameDialog".
        val main = AccountTest.main(MediaServer.signIn("09120000035"))
        AccountTest.await { main.supportFragmentManager.findFragmentByTag("ForceUpdateNameDialog") != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("ForceUpdateNameDialog") as ForceUpdateNameDialogFragment
        dialog.binding.etFullName.setText("Nima Ahmadi")
        dialog.binding.btnConfirm.performClick()
        AccountTest.await { MediaServer.server.accounts.user("09120000035").fullName == "Nima Ahmadi" }
        // After the name is stored the dialog must dismiss itself, leaving no fragment under its
        // tag.
        AccountTest.await { main.supportFragmentManager.findFragmentByTag("ForceUpdateNameDialog") == null }
    }
}
