package app.core

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.github.abdularis.civ.AvatarImageView
import com.google.android.material.card.MaterialCardView
import com.ixnevia.zigap.model.contact.ContactPhoneNumber
import com.ixnevia.zigap.model.contact.ContactsListResponse
import de.hdodenhof.circleimageview.CircleImageView

/*
 * The contact list's rows (ContactsAdapter) and their phone numbers (ContactPhoneNumberAdapter):
 * bindings and holders under the names the adapters and their listeners use.
 */

/** A phone number's row (layout/item_contact_phone_number in a MultiHolder: root, type icon, number, type). */
class ContactPhoneViewHolder(@JvmField val adapter: ContactPhoneNumberAdapter, @JvmField val binding: MultiHolder) :
    BaseViewHolder(binding.primary as View)

/** A row's layout size (RecyclerView.LayoutParams). */
class RowLayoutParams(width: Int, height: Int) : RecyclerView.LayoutParams(width, height)

/** DiffUtil's result as the rows that diff their lists keep it. */
interface DiffOutcome {
    fun dispatchUpdatesTo(adapter: RecyclerView.Adapter<*>)
}

/** Whether the list is selecting contacts, as the phone rows ask it (Function0). */
interface MultiSelectionCheck : Function0<Any?>

/** What a phone row's click does with its number (Function1). */
interface CallClickListener : Function1<Any?, Any?>

/**
 * A contact row's click (the grab-bag ClickActionListener2's case 2): in selection it toggles the
 * contact; else it opens or closes the row's edit and delete actions, which send the contact's id.
 */
class ContactRowClickListener(
    private val adapter: ContactsAdapter,
    private val holder: ContactViewHolder,
    private val item: ContactsListResponse.ResponseContactsListItem,
    private val binding: ContactItemBinding
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (adapter.selectionMode) {
            ContactsAdapter.toggleSelection(adapter, holder.binding, item)
            return
        }
        val actions = binding.editLayContact
        if (actions.visibility == View.VISIBLE) {
            actions.visibility = View.GONE
            return
        }
        actions.visibility = View.VISIBLE
        holder.binding.editButton.setOnClickListener(ContactActionClickListener(adapter, item, 0))
        holder.binding.deleteButton.setOnClickListener(ContactActionClickListener(adapter, item, 1))
    }
}
