/*
 * Long-pressing a contact row starts multi-select on the contacts adapter: the first press turns
 * selection mode on, clears earlier selected phones, opens an action mode with the adapter as its
 * callback, calls selectAt for each position holding a non-null item, then toggles the pressed
 * item.
 */
package app.core;

import android.view.View;

import com.ixnevia.zigap.model.contact.ContactsListResponse;

public final class ItemLongClickListener implements View.OnLongClickListener{
	public final ContactsAdapter adapter;
	public final ContactViewHolder parentHolder;
	public final ContactsListResponse.ResponseContactsListItem item;

	public ItemLongClickListener(ContactsAdapter contactsAdapter, ContactViewHolder parentHolder, ContactsListResponse.ResponseContactsListItem responseContactsListItem){
		super();
		this.adapter=contactsAdapter;
		this.parentHolder=parentHolder;
		this.item=responseContactsListItem;
	}

    @Override
	public final boolean onLongClick(View view){
		boolean handled=false;
		ContactsAdapter contactsAdapter=this.adapter;
		AssertionUtil.checkNotNullParameter(contactsAdapter, "this$0");
		ContactViewHolder parentHolder=this.parentHolder;
		AssertionUtil.checkNotNullParameter(parentHolder, "this$1");
		ContactsListResponse.ResponseContactsListItem responseContactsListItem=this.item;
		AssertionUtil.checkNotNullParameter(responseContactsListItem, "$item");
		// When selection mode is already on, the press is still consumed but changes nothing, so a
		// repeat long press does not restart selection.
		if(!contactsAdapter.selectionMode){
			contactsAdapter.selectionMode=true;
			contactsAdapter.selectedPhones.clear();
			contactsAdapter.actionMode=contactsAdapter.fragmentActivity.startActionMode(contactsAdapter);
		    int count=contactsAdapter.getItemCount();
			for(int position = 0; position < count;){
				if((ContactsListResponse.ResponseContactsListItem)contactsAdapter.getItem(position) != null){
					contactsAdapter.selectAt(position);
				}
				++position;
			}
			// Toggling runs after the loop, on the pressed row's content view.
			ContactsAdapter.toggleSelection(contactsAdapter, parentHolder.content, responseContactsListItem);
			handled=true;
		}
		else{
			handled=true;
		}
		return handled;
	}
}
