/*
 * One callback class with three behaviours for ContactListFragment, picked by kind at
 * construction. Kind 0 handles a menu item. Kind 1 takes a phone number and starts a call through
 * the fragment's permission check. Any other kind renders the paging load state into the
 * fragment's binding. Every branch returns the unit value.
 */
package app.core;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.ui.contacts.ContactListFragment;
import kotlin.jvm.internal.Lambda;

public final class ContactListFunction extends Lambda implements UnaryFunction {
	public final int kind;
	public final ContactListFragment fragment;

	public ContactListFunction(int i, ContactListFragment contactListFragment) {
		super(1);
		this.kind = i;
		this.fragment = contactListFragment;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (this.kind) {
			case 0:
				MenuItem menuItem = (MenuItem) obj;
				// A null menu item gives a null id, which matches no menu entry and does nothing.
				Integer valueOf = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
				if (valueOf != null && valueOf.intValue() == R.id.menu_deleted) {
					ContactListFragment contactListFragment = this.fragment;
					String string = contactListFragment.getString(R.string.txt_delete_contacts);
					NullChecks.checkNotNullExpressionValue(string, "getString(...)");
					// The delete item asks for confirmation through a dialog; deletion runs only
					// in the action passed to it.
					contactListFragment.showDialogDeleteContact(string, new ContactListAction(4, contactListFragment));
				}
				return UnitValue.INSTANCE;
			case 1:
				String phoneNumber = (String) obj;
				NullChecks.checkNotNullParameter(phoneNumber, "phoneNumber");
				this.fragment.checkPermissionAndCall(phoneNumber);
				return UnitValue.INSTANCE;
			default:
				WE state = (WE) obj;
				NullChecks.checkNotNullParameter(state, "state");
				ContactListFragment contactListFragment2 = this.fragment;
				FragmentContactListBinding binding = contactListFragment2.binding;
				if (binding == null) {
					NullChecks.throwUninitializedProperty("binding");
					throw null;
				}
				View progressBar = binding.progressBar;
				NullChecks.checkNotNullExpressionValue(progressBar, "progressBar");
				LoadStatusSet loadStates = state.loadStates;
				// The progress bar shows only while the load state is Loading.
				progressBar.setVisibility(loadStates.state instanceof LoadStateLoading ? 0 : 8);
				View list = binding.list;
				NullChecks.checkNotNullExpressionValue(list, "list");
				LoadStatus loadStatus = loadStates.state;
				list.setVisibility(loadStatus instanceof NotLoadingState ? 0 : 8);
				View emptyLay = binding.emptyLay;
				// The empty layout appears only when loading has finished, the state's showEmpty
				// flag is set and the adapter holds no items. The else branch also runs while
				// loading and makes the list visible there, so this block fixes the list's final
				// visibility.
				if ((loadStatus instanceof NotLoadingState) && state.flags.showEmpty && contactListFragment2.getContactListAdapter().getItemCount() < 1) {
					FragmentContactListBinding fragmentContactListBinding = contactListFragment2.binding;
					if (fragmentContactListBinding == null) {
						NullChecks.throwUninitializedProperty("binding");
						throw null;
					}
					CharSequence text = fragmentContactListBinding.searchInput.getText();
					TextView emptyText = binding.emptyText;
					// An empty or null search box means the contact list itself is empty; any
					// search text means only the search found nothing.
					if (text == null || text.length() == 0) {
						emptyText.setText(contactListFragment2.getString(R.string.txt_emptyList_contact));
					} else {
						emptyText.setText(contactListFragment2.getString(R.string.txt_emptySearch_contact));
					}
					NullChecks.checkNotNullExpressionValue(emptyLay, "emptyLay");
					emptyLay.setVisibility(0);
					list.setVisibility(8);
				} else {
					NullChecks.checkNotNullExpressionValue(emptyLay, "emptyLay");
					emptyLay.setVisibility(8);
					list.setVisibility(0);
				}
				return UnitValue.INSTANCE;
		}
	}
}
