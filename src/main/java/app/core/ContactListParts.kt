package app.core

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.contacts.ContactListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/*
 * ContactListFragment's parts that it names and no file holds: its view-model owner, its listeners
 * (under the names and cases it uses), its coroutines (the pages, the deletions), the footer's
 * load-state listener and the screen's binding.
 */

/** The owner of a screen's view models: the fragment itself for 28, else its activity (activityViewModels). */
class ViewModelStoreSupplier(private val fragment: Fragment, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any = if (kind == 28) fragment else fragment.requireActivity()
}

class ContactListCompanion

/**
 * The contact screens' flags: active (cleared when the list is shown), isContactUpdating (set when
 * the form sends an edit) and clearRequired (set before the form sends its contacts); nothing
 * reads them.
 */
object AppGlobalState {
    @JvmField
    var active: Boolean = false

    @JvmField
    var isContactUpdating: Boolean = false

    @JvmField
    var clearRequired: Boolean = false

    /** Compose's Velocity(x, y) packed as PackedVelocity reads it (x's float bits high, y's low). */
    @JvmStatic
    fun packVelocity(x: Float, y: Float): Long = PackedVelocity.pack(x, y, 0, 0L)
}

/** The list screen's buttons: 0 back, 1 add a contact, 2 sync with the phone's contacts. */
class ViewClickListenerWrapper(private val kind: Int, private val fragment: ContactListFragment) : View.OnClickListener {
    override fun onClick(view: View) = when (kind) {
        0 -> ContactListFragment.goBackOnClick(fragment, view)
        1 -> ContactListFragment.openAddContactFragment(fragment, view)
        else -> ContactListFragment.onUpdateContactClick(fragment, view)
    }
}

/** The search field's keyboard action. */
class EditorActionListenerWrapper(private val fragment: ContactListFragment, private val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?) =
        ContactListFragment.onSearchEditorAction(fragment, view, actionId, event)
}

/**
 * The search field's watchers: 0 searches for what is typed once typing rests for a second (the
 * previous wait is dropped); 1 lists every contact again when the field is emptied.
 */
class SearchTextWatcher(private val kind: Int, private val fragment: ContactListFragment) : TextWatcher {
    private var search: Job? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(text: Editable?) {
        if (kind == 0) {
            search?.cancel()
            if (text.isNullOrEmpty()) return
            search = fragment.lifecycleScope.launch { ContactSearchDebounce(fragment, text).run() }
        } else if (text.isNullOrEmpty()) {
            fragment.fetchContacts(null)
        }
    }
}

/** The list reloads when the screen comes back on top. */
class BackStackChangedListenerWrapper(private val kind: Int, private val fragment: ContactListFragment) :
    FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() = ContactListFragment.onBackStackChanged(fragment)
}

/** A dialog's cancel or close button (the contact list's dialogs, the voice sheet's, the image preview's). */
class DialogDismissListener2(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) = dialog.dismiss()
}

/** A dialog's confirming button: the action, then the dialog closes. */
class RationaleAcceptListener(private val action: Function0<Any?>, private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) =
        if (kind == 3) ContactListFragment.confirmUpdateContactOnClick(action, dialog, view)
        else ContactListFragment.confirmDeleteContactOnClick(action, dialog, view)
}

/** Runtime permissions asked from a screen, their answers as one list (granted or not, each). */
object ChatHelper {
    @JvmStatic
    fun requestPermissions(fragment: Fragment, permissions: Array<String>): Flow<List<PermissionResult>> = callbackFlow {
        PermissionHelper.forFragment(fragment).permissions(*permissions).request { _, granted, _ ->
            trySend(permissions.map { PermissionResult(it, it in granted) })
            close()
        }
        awaitClose()
    }
}

/** The pages of the user's contacts (those matching query, or all) into the list. */
class FetchContactsCoroutine(private val fragment: ContactListFragment, private val query: String?, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.contactViewModel.contactsList(query)?.collectLatest { fragment.contactListAdapter.submitData(it as PagingData<Any>) }
    }
}

/** The list again from its first page. */
class RefreshContactsCoroutine(private val fragment: ContactListFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.contactListAdapter.differ.differ.refresh()
}

/** After a deletion the server confirms: the selection ends and the list is loaded again. */
class ContactDeleteObserver(private val fragment: ContactListFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.contactViewModel
        viewModel._deleteContactFlow.collect { state ->
            if (state is SuccessState<*>) {
                fragment.contactListAdapter.actionMode?.finish()
                fragment.fetchContacts(null)
            }
        }
    }
}

/** The sync button's work: with the contacts permission, the phone's contacts are reconciled with the server's. */
class SyncContactsBlock(private val fragment: ContactListFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        ChatHelper.requestPermissions(fragment, arrayOf(android.Manifest.permission.READ_CONTACTS)).collect(ContactListCollector(1, fragment))
}

/**
 * The sync button's animation: shown while the phone's contacts are reconciled. The sync's end is
 * called back off the main thread, so hiding goes through the view's own thread.
 */
class SyncAnimation(private val view: LottieAnimationView) {
    fun show() = view.playAnimation()

    fun hide() {
        view.post { view.cancelAnimation() }
    }

    fun e() = view.cancelAnimation()
}

/** The views of layout/fragment_contact_list that ContactListFragment and its helpers keep. */
class FragmentContactListBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val accessLay: ConstraintLayout,
    @JvmField val btnAddContacts: MaterialButton,
    @JvmField val btnBackListContacts: AppCompatImageView,
    @JvmField val emptyLay: ConstraintLayout,
    @JvmField val imgLoading: LottieAnimationView,
    @JvmField val list: RecyclerView,
    @JvmField val progressBar: ProgressBar,
    @JvmField val searchEdtContacts: TextInputEditText,
    @JvmField val switchBtnAccessContact: SwitchMaterial,
    @JvmField val emptyText: AppCompatTextView
) {
    @JvmField
    val searchInput = searchEdtContacts

    @JvmField
    val loadingView = SyncAnimation(imgLoading)

    @JvmField
    val syncView = loadingView
}

/** R8's name of kotlinx's delay (j) and RxJava's fatal-error check (z). */
object yj0 {
    @JvmStatic
    suspend fun j(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** RxJava's throwIfFatal: rethrows the errors no stream may swallow (VM errors, thread death, linkage). */
    @JvmStatic
    fun z(t: Throwable) {
        if (t is VirtualMachineError || t is ThreadDeath || t is LinkageError) {
            throw t
        }
    }
}

/** A short toast (ToastHelper.showToast), as the contact list's collectors call it. */
fun showToast(context: android.content.Context, message: String?) = ToastHelper.showToast(context, message)
