/*
 * Click handler for one contact row that asks the adapter to edit or delete that contact. The type
 * fixed at construction picks the action: 0 sends EDIT and any other value sends DELETE. Both
 * paths look up the adapter's onSelectionChanged listener when the click happens and pass it the
 * contact's id as an int, together with the action.
 */
package app.core;

import android.view.View;

import com.ixnevia.zigap.model.contact.ContactAction;
import com.ixnevia.zigap.model.contact.ContactsListResponse;

public final class ContactActionClickListener implements View.OnClickListener {
    /**
     * Picks the action sent: 0 gives EDIT, and every other value, such as 1 or 7, gives DELETE.
     */
    public final int type;
    public final ContactsAdapter owner;
    public final ContactsListResponse.ResponseContactsListItem contactItem;

    public ContactActionClickListener(ContactsAdapter gl, ContactsListResponse.ResponseContactsListItem item, int type) {
        this.type = type;
        this.owner = gl;
        this.contactItem = item;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ContactsAdapter this$0 = this.owner;
                ContactsListResponse.ResponseContactsListItem item = this.contactItem;
                NullChecks.checkParameter(this$0, "this$0");
                NullChecks.checkParameter(item, "$item");
                // Read at click time, so a listener assigned after this object was built is still
                // used; with no listener set, the click does nothing.
                SuspendFunction2 listener = this$0.onSelectionChanged;
                if (listener != null) {
                    Number id = item.getId();
                    // A contact without an id is skipped, since the listener takes a primitive
                    // int.
                    if (id != null) {
                        listener.invoke(id.intValue(), ContactAction.EDIT);
                    }
                }
                return;
            // Same steps as case 0; only the action differs.
            default:
                ContactsAdapter this$0_ = this.owner;
                ContactsListResponse.ResponseContactsListItem item_ = this.contactItem;
                NullChecks.checkParameter(this$0_, "this$0");
                NullChecks.checkParameter(item_, "$item");
                SuspendFunction2 listener_ = this$0_.onSelectionChanged;
                if (listener_ != null) {
                    Number id_ = item_.getId();
                    if (id_ != null) {
                        listener_.invoke(id_.intValue(), ContactAction.DELETE);
                    }
                }
        }
    }
}
