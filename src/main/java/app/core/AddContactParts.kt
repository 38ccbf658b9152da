package app.core

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.contact.ContactPhoneNumber
import com.ixnevia.zigap.ui.contacts.AddContactFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/*
 * AddContactFragment's parts that it names and no file holds: its binding, its back press, the
 * rows of its phone numbers as a sequence, its coroutines (save, the server's answer, the contact
 * to edit) and its date picker's answer.
 */

class ContactFragmentCompanion

/** The views of layout/fragment_add_contacts the form keeps (the detail collector reads some under other names). */
class ContactFormBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val avatarImg: ShapeableImageView,
    @JvmField val btnBackAddContact: AppCompatImageView,
    @JvmField val btnDate: MaterialButton,
    @JvmField val btnEdit: AppCompatImageView,
    @JvmField val btnNewContact: MaterialButton,
    @JvmField val btnSaveContact: MaterialButton,
    @JvmField val contactLay: LinearLayout,
    @JvmField val descContact: TextInputEditText,
    @JvmField val familyContact: TextInputEditText,
    @JvmField val nameContact: TextInputEditText,
    @JvmField val progressBarRoot: ProgressBar,
    @JvmField val txtToolbarAddContacts: AppCompatTextView
) {
    @JvmField val firstNameEdt = nameContact
    @JvmField val lastNameEdt = familyContact
    @JvmField val descriptionEdt = descContact
    @JvmField val birthDateEdt = btnDate
    @JvmField val phoneContainer = contactLay
}

/** The form's back press: with unsaved edits it asks first, else the form closes. */
class BackPressCallback(private val fragment: AddContactFragment, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (fragment.contactId != null && fragment.isContactChanged()) fragment.showDialogEditContact(AddContactLambda(fragment, 0))
        else fragment.removeFragment()
    }
}

/** A view group's children, in order (the form's phone rows). */
class ChildViewSequence(private val kind: Int, private val group: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> = ViewGroupChildrenIterator(kind, group)
}

/** A view group's children, in order. */
class ViewGroupChildrenIterator(private val kind: Int, private val group: ViewGroup) : Iterator<View> {
    private var index = 0
    override fun hasNext() = index < group.childCount
    override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
}

/** A phone row as the number it shows: its number, type, default mark and id (the row's tag). */
class ChildViewMapper(private val kind: Int, private val fragment: AddContactFragment) : (View) -> ContactPhoneNumber {
    override fun invoke(row: View): ContactPhoneNumber {
        val type = fragment.mapPhoneType(row.findViewById<MaterialAutoCompleteTextView>(R.id.titleEdt).text.toString())
        return ContactPhoneNumber(
            row.findViewById<TextInputEditText>(R.id.phoneEdt).text.toString(), type,
            row.findViewById<AppCompatImageView>(R.id.btn_default).tag == true, row.tag as? Int
        )
    }
}

/** A sequence's items, each as transform gives it (kotlin's map over a sequence). */
class MappingSequence(private val source: Sequence<View>, private val transform: (View) -> Any?) : Sequence<Any?> {
    override fun iterator() = source.map(transform).iterator()
}

/** kotlin's sequence helpers. */
object SequenceUtils {
    @JvmStatic
    fun toList(sequence: Sequence<*>): List<*> = sequence.toList()
}

/** kotlinx.coroutines' launch, under the name the form uses (see AppUtils.startCoroutine). */
object CoroutineUtils {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?, block: Any?, mask: Int) =
        AppUtils.startCoroutine(scope, context, start, block, mask)
}

/** The owner of the form's view model: the form itself. */
class FragmentOwnerLambda(private val fragment: Fragment, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any = fragment
}

/** The new contact goes to the server. */
class SendContactCoroutine(private val fragment: AddContactFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.progressBarRoot.visibility = View.VISIBLE
        fragment.viewModel.sendContacts(fragment.bodySend)
        fragment.binding.progressBarRoot.visibility = View.GONE
    }
}

/** The server's answers to the form's saves into its observer (SendContactsCollector.kt's sendContactsCollector). */
class ContactResponseCoroutine(private val fragment: AddContactFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sendContactsCollector(fragment)
}

/** The contact to edit fills the form (ContactFormCollector). */
class ContactDetailCoroutine(private val fragment: AddContactFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        (fragment.viewModel._getContactFlow as Flow<UiState<*>>).collect(ContactFormCollector(fragment))
}

/** The birth date picked: shown on the date button and kept for the save. */
class DatePickerCallback(private val fragment: AddContactFragment) : ir.hamsaa.persiandatepicker.f.Listener {
    override fun onDateSelected(year: Int, month: Int, day: Int) {
        val date = "%04d/%02d/%02d".format(java.util.Locale.US, year, month, day)
        fragment.binding.btnDate.text = date
        fragment.bodySend[0].birthDate = date
        fragment.bodyUpdate.birthDate = date
    }
}

/** A branch the code never expects to reach (kotlin's NoWhenBranchMatchedException). */
class UnexpectedBranchException(kind: Int, marker: Byte) : RuntimeException()

/** Coil's image loader, under the name the form's avatar uses. */
object ImageLoaderProvider {
    @JvmStatic
    fun imageLoader(context: android.content.Context) = ImageLoaderClient(coil.Coil.imageLoader(context))
}

/** Coil's image loader. */
class ImageLoaderClient(loader: coil.ImageLoader) : ImageDisposable(loader)
