/*
 * Handles all five click targets of an AddContactFragment with one listener class. Each instance
 * fixes a mode at construction and forwards the fragment and the clicked view to the matching
 * static handler.
 */
package app.core;

import android.view.View;

import com.ixnevia.zigap.ui.contacts.AddContactFragment;

public final class ContactFragmentClickListener implements View.OnClickListener {

    public final AddContactFragment fragment;
    public final int mode;


    public ContactFragmentClickListener(AddContactFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override 
    public final void onClick(View view) {
        // Modes 0 to 3 select save, image, new contact and back; any other value, not just 4, goes
        // to the date handler.
        switch (mode) {
            case 0:
                AddContactFragment.handleSaveClick(this.fragment, view);
                return;
            case 1:
                AddContactFragment.handleImageClick(this.fragment, view);
                return;
            case 2:
                AddContactFragment.handleNewContactClick(this.fragment, view);
                return;
            case 3:
                AddContactFragment.handleBackClick(this.fragment, view);
                return;
            default:

                AddContactFragment.handleDateClick(this.fragment, view);
                return;
        }
    }
}
