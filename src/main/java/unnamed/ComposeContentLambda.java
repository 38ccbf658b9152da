/*
 * Handles a contact row's action callback. The id and the ContactAction arrive as the two
 * arguments, and the target is the ContactListFragment. The action's ordinal is mapped through
 * ContactActionMap to choose between opening the edit form and confirming a delete.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.core.ContactActionMap;
import kotlin.jvm.internal.Lambda;
import app.core.SuspendFunction2;
import kotlin.jvm.functions.Function0;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.contact.ContactAction;
import com.ixnevia.zigap.ui.contacts.AddContactFragment;
import com.ixnevia.zigap.ui.contacts.ContactListFragment;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * The contact list's action on one contact, by its id (case 11, the one the list screen uses): edit
 * opens the contact's form on top of the list, delete asks first and then deletes it.
 */
public final class ComposeContentLambda extends Lambda implements SuspendFunction2 {
    public final int kind;
    /**
     * The ContactListFragment whose activity, strings and view model the actions use, cast on each
     * call.
     */
    public final Object target;

    public ComposeContentLambda(int kind, Object target) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object id, Object action) {
        ContactListFragment fragment = (ContactListFragment) target;
        // The id must be an Integer; any other type throws ClassCastException here.
        int contactId = (Integer) id;
        switch (ContactActionMap.$SwitchMap$com$ixnevia$zigap$model$contact$ContactAction[((ContactAction) action).ordinal()]) {
            case 1:
                // The form learns which contact to edit from its "id" argument.
                AddContactFragment form = new AddContactFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("id", contactId);
                form.setArguments(arguments);
                FragmentTransaction transaction = fragment.requireActivity().getSupportFragmentManager().beginTransaction();
                // Using add rather than replace keeps the list fragment under the form, and
                // addToBackStack lets back remove the form and show the list again.
                transaction.add(R.id.container_fragment, form, AddContactFragment.class.getName());
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case 2:
                // deleteContact takes a list, so the single id is wrapped. The delete runs inside
                // the lambda handed to showDialogDeleteContact, not here.
                ArrayList<Integer> ids = new ArrayList<>();
                ids.add(contactId);
                fragment.showDialogDeleteContact(fragment.getString(R.string.txt_delete_contacts), (Function0) () -> {
                    fragment.getContactViewModel().deleteContact(ids);
                    return Unit.INSTANCE;
                });
                break;
            // Any other mapped value does nothing and still returns Unit.
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
