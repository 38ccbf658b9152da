/*
 * Compares contact list items for a list differ. Both checks cast their arguments to
 * ResponseContactsListItem, so a non-null argument of another type fails with ClassCastException.
 * The item check passes both whole objects to cw0.h, while the content check passes it the two
 * ids.
 */
package app.core;

import com.ixnevia.zigap.model.contact.ContactsListResponse;

public final class ContactsDiffCallback extends ItemDiffCallback {
    @Override
    public final boolean areItemsSame(Object obj, Object obj2) {
        cw0.w((ContactsListResponse.ResponseContactsListItem) obj, "oldItem");
        cw0.w((ContactsListResponse.ResponseContactsListItem) obj2, "newItem");
        return cw0.h(obj, obj2);
    }

    @Override
    public final boolean areContentsSame(Object obj, Object obj2) {
        cw0.w((ContactsListResponse.ResponseContactsListItem) obj, "oldItem");
        cw0.w((ContactsListResponse.ResponseContactsListItem) obj2, "newItem");
        return cw0.h(((ContactsListResponse.ResponseContactsListItem) obj).getId(), ((ContactsListResponse.ResponseContactsListItem) obj2).getId());
    }
}
