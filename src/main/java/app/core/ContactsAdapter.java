/*
 * Paged RecyclerView adapter for contacts that also acts as the ActionMode callback for
 * multi-select and delete. Each row shows a name, an avatar and a nested list of phone numbers. A
 * row is hidden when one of its normalized numbers was already claimed in selectedPhones by a
 * contact bound earlier, so duplicates are removed in bind order. selectedIds holds the selection:
 * toggleSelection, the select-all action and onDestroyActionMode change it and refresh rows, and
 * onBindViewHolder reapplies it to recycled views. selectedPhones is cleared when the action mode
 * ends or when the adapter is detached.
 */
package app.core;

import android.content.Context;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.abdularis.civ.AvatarImageView;
import com.google.android.material.card.MaterialCardView;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.contact.ContactPhoneNumber;
import com.ixnevia.zigap.model.contact.ContactsListResponse;
import com.ixnevia.zigap.model.language.Language;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

public final class ContactsAdapter extends AdapterInterface implements ActionMode.Callback {
    /**
     * A single instance shared by every adapter and passed to the superclass to diff paged items.
     */
    public static final ContactsDiffCallback diffCallback = new ContactsDiffCallback();
    /**
     * Set in onCreateActionMode and set back to null in onDestroyActionMode, so it is non-null
     * only while the mode is running.
     */
    public ActionMode actionMode;
    /**
     * Captured in onPrepareActionMode so toggleSelection can swap the select-all icon.
     */
    public Menu actionMenu;
    public final Context context;
    public final FragmentActivity fragmentActivity;
    public UnaryCallback onDeleteClicked;
    public UnaryCallback onItemClick;
    public SuspendFunction2 onSelectionChanged;
    /**
     * Holds contact ids as Integer objects. Removal goes through Collection.remove(Object); with a
     * raw int, List.remove would take it as an index instead.
     */
    public final ArrayList selectedIds;
    /**
     * Maps each normalized phone number to the first contact item bound with it; a different
     * contact bound later with the same number is hidden.
     */
    public final LinkedHashMap selectedPhones;
    /**
     * Reset to false when the action mode ends.
     */
    public boolean selectionMode;

    public ContactsAdapter(Context context, FragmentActivity activity) {
        super(diffCallback);
        RuntimeChecks.checkNotNullParameter(context, "context");
        RuntimeChecks.checkNotNullParameter(activity, "fragmentActivity");
        this.context = context;
        this.fragmentActivity = activity;
        this.selectedIds = new ArrayList<>();
        this.selectedPhones = new LinkedHashMap<>();
        addLoadStateListener(new PhoneLoginHandler(this, 0));
    }

    // Toggles the item's selection and updates the action mode title and select-all icon.
    public static final void toggleSelection(ContactsAdapter adapter, ContactItemBinding binding, ContactsListResponse.ResponseContactsListItem item) {
        ArrayList selectedIds = adapter.selectedIds;
        // Membership decides the direction. A selected id is removed, and the card and its phone
        // list leave multi-select; otherwise the id is added and both enter multi-select.
        boolean selected = CollectionHelpers.contains(selectedIds, item.getId());
        MenuItem selectAllItem = null;
        if (selected) {
            Integer id = item.getId();
            CollectionCasts.asMutableCollection(selectedIds).remove(id);
            adapter.setCardSelected(binding, false);
            // The nested list's adapter is changed only when it is a ContactPhoneNumberAdapter;
            // its multiSelectionActive flag follows the card's state.
            RecyclerAdapterBase innerAdapter = (RecyclerAdapterBase) ((RecyclerView) binding.phoneList).getAdapter();
            ContactPhoneNumberAdapter phoneAdapter;
            if (innerAdapter instanceof ContactPhoneNumberAdapter) {
                phoneAdapter = (ContactPhoneNumberAdapter) innerAdapter;
            } else {
                phoneAdapter = null;
            }
            if (phoneAdapter != null) {
                phoneAdapter.multiSelectionActive = false;
                phoneAdapter.notifyDataSetChanged();
            }
        } else {
            Number id = item.getId();
            // A null id still gives the card its selected look but adds nothing, so if no other id
            // is selected the list stays empty and the mode finishes below.
            if (id != null) {
                selectedIds.add(Integer.valueOf(id.intValue()));
            }
            adapter.setCardSelected(binding, true);
            RecyclerAdapterBase innerAdapter = (RecyclerAdapterBase) ((RecyclerView) binding.phoneList).getAdapter();
            ContactPhoneNumberAdapter phoneAdapter;
            if (innerAdapter instanceof ContactPhoneNumberAdapter) {
                phoneAdapter = (ContactPhoneNumberAdapter) innerAdapter;
            } else {
                phoneAdapter = null;
            }
            if (phoneAdapter != null) {
                phoneAdapter.multiSelectionActive = true;
                phoneAdapter.notifyDataSetChanged();
            }
        }
        // Finishing the action mode runs onDestroyActionMode, which resets all selection state.
        if (selectedIds.isEmpty()) {
            ActionMode actionMode = adapter.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
        } else {
            int size = selectedIds.size();
            int itemCount = adapter.getItemCount();
            Context context = adapter.context;
            // getItemCount counts the loaded items. For example, 5 of 5 selected shows the checked
            // icon, and 4 of 5 shows the unchecked one.
            if (size == itemCount) {
                Menu actionMenu = adapter.actionMenu;
                if (actionMenu != null) {
                    selectAllItem = actionMenu.findItem(R.id.select_all);
                }
                if (selectAllItem != null) {
                    selectAllItem.setIcon(DrawableLoader.getDrawable(context, R.drawable.baseline_check_circle_24));
                }
            } else {
                Menu actionMenu = adapter.actionMenu;
                if (actionMenu != null) {
                    selectAllItem = actionMenu.findItem(R.id.select_all);
                }
                if (selectAllItem != null) {
                    selectAllItem.setIcon(DrawableLoader.getDrawable(context, R.drawable.baseline_radio_button_unchecked_24));
                }
            }
            ActionMode actionMode = adapter.actionMode;
            if (actionMode != null) {
                // The title is the plain count, for example "3".
                actionMode.setTitle(String.valueOf(selectedIds.size()));
            }
        }
    }

    // Keeps digits and '+', then drops a leading +98, 0098, 98 or 0.
    public static String normalizePhone(String phone) {
        Pattern pattern = Pattern.compile("[^0-9+]");
        RuntimeChecks.checkNotNullExpressionValue(pattern, "compile(...)");
        // Removes everything except digits and '+', so "+98 21-555 0100" becomes "+98215550100".
        String digits = pattern.matcher(phone).replaceAll("");
        RuntimeChecks.checkNotNullExpressionValue(digits, "replaceAll(...)");
        // Prefixes are tested in this order and only the first match is removed. "0098" is
        // therefore caught before the lone "0", and the example above ends as "215550100".
        if (StringChecks.startsWith(digits, "+98", false)) {
            digits = StringHelpers.removePrefix(digits, "+98");
        } else if (StringChecks.startsWith(digits, "0098", false)) {
            digits = StringHelpers.removePrefix(digits, "0098");
        } else if (StringChecks.startsWith(digits, "98", false)) {
            digits = StringHelpers.removePrefix(digits, "98");
        } else if (StringChecks.startsWith(digits, "0", false)) {
            digits = StringHelpers.removePrefix(digits, "0");
        }
        // Input with no digits yields "", which onBindViewHolder then drops from the row's number
        // list.
        return StringHelpers.trim(digits).toString();
    }

    /**
     * A selected card gets the alpha background color and an unselected one white;
     * onBindViewHolder calls this on every bind, so recycled cards are always repainted.
     */
    public final void setCardSelected(ContactItemBinding binding, boolean z) {
        MaterialCardView materialCardView = (MaterialCardView) binding.rootCart;
        Context context = this.context;
        materialCardView.setCardBackgroundColor(z ? ColorResources.getColor(context, R.color.re_design_background_alpha) : ColorResources.getColor(context, R.color.white));
    }

    @Override
    public final int getItemViewType(int i) {
        // Every row uses the same view type.
        return 0;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView viewGroup, int viewType) {
        RuntimeChecks.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_contact_in_list, viewGroup, false);
        // missingId follows the lookup in progress, so the exception below names the first
        // required child that the inflated layout lacks.
        int missingId = R.id.avatarCircleContact;
        CircleImageView avatarCircle = (CircleImageView) SupportUtils.findChildViewById(view, R.id.avatarCircleContact);
        if (avatarCircle != null) {
            missingId = R.id.avatarContact;
            AvatarImageView avatar = (AvatarImageView) SupportUtils.findChildViewById(view, R.id.avatarContact);
            if (avatar != null) {
                missingId = R.id.delete_contact;
                AppCompatTextView deleteText = (AppCompatTextView) SupportUtils.findChildViewById(view, R.id.delete_contact);
                if (deleteText != null) {
                    missingId = R.id.divider;
                    if (SupportUtils.findChildViewById(view, R.id.divider) != null) {
                        missingId = R.id.edit_contact;
                        AppCompatTextView editText = (AppCompatTextView) SupportUtils.findChildViewById(view, R.id.edit_contact);
                        if (editText != null) {
                            missingId = R.id.editLay_contact;
                            ConstraintLayout editLayout = (ConstraintLayout) SupportUtils.findChildViewById(view, R.id.editLay_contact);
                            if (editLayout != null) {
                                missingId = R.id.phone_list;
                                RecyclerView phoneList = (RecyclerView) SupportUtils.findChildViewById(view, R.id.phone_list);
                                if (phoneList != null) {
                                    missingId = R.id.rootCart;
                                    MaterialCardView rootCart = (MaterialCardView) SupportUtils.findChildViewById(view, R.id.rootCart);
                                    if (rootCart != null) {
                                        missingId = R.id.txt_name_contact;
                                        AppCompatTextView nameText = (AppCompatTextView) SupportUtils.findChildViewById(view, R.id.txt_name_contact);
                                        if (nameText != null) {
                                            ContactItemBinding binding = new ContactItemBinding((ConstraintLayout) view, avatarCircle, avatar,
                                                    deleteText, editText, editLayout, phoneList, rootCart, nameText);
                                            return new ContactViewHolder(this, binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if phone_list is absent, the
        // message carries that id's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
        int id;
        // A null item becomes -1, which matches neither menu id, so the method returns false.
        if (item != null) {
            id = item.getItemId();
        } else {
            id = -1;
        }
        if (id == R.id.select_all) {
            // Flips the checked state. Checking adds every loaded item's non-null id without
            // duplicates and rebinds each row; unchecking clears all ids and rebinds every row.
            item.setChecked(!item.isChecked());
            if (item.isChecked()) {
                item.setIcon(DrawableLoader.getDrawable(context, R.drawable.baseline_check_circle_24));
                int itemCount = getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    ContactsListResponse.ResponseContactsListItem item2 = (ContactsListResponse.ResponseContactsListItem) getItem(i);
                    if (item2 != null) {
                        Number id2 = item2.getId();
                        if (id2 != null && !selectedIds.contains(Integer.valueOf(id2.intValue()))) {
                            selectedIds.add(Integer.valueOf(id2.intValue()));
                        }
                        // Rebinding lets onBindViewHolder repaint the card and the phone list from
                        // selectedIds.
                        notifyItemChanged(i);
                    }
                }
            } else {
                item.setIcon(DrawableLoader.getDrawable(context, R.drawable.baseline_radio_button_unchecked_24));
                selectedIds.clear();
                notifyDataSetChanged();
            }
            if (actionMode != null) {
                // The title here is the count plus a trailing space, for example "3 ".
                actionMode.setTitle(selectedIds.size() + " ");
            }
            return true;
        }
        // Delete is passed to onDeleteClicked with the menu item, and the click counts as handled
        // even when no callback is set.
        if (id == R.id.menu_deleted) {
            UnaryCallback callback = onDeleteClicked;
            if (callback != null) {
                callback.invoke(item);
                return true;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        MenuInflater menuInflater;
        // Inflates the menu and keeps the mode so later selection changes can retitle or finish
        // it; returning true lets the mode start.
        if (actionMode != null && (menuInflater = actionMode.getMenuInflater()) != null) {
            menuInflater.inflate(R.menu.delete_contact, menu);
        }
        if (actionMode != null) {
            this.actionMode = actionMode;
            return true;
        }
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        // Resets the flag, the ids and the claimed numbers, then rebinds each non-null loaded row.
        // Cards lose their selected look, and rows hidden as duplicates are checked again from
        // scratch.
        this.selectionMode = false;
        this.selectedIds.clear();
        this.actionMode = null;
        this.selectedPhones.clear();
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            if (((ContactsListResponse.ResponseContactsListItem) getItem(i)) != null) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Keeps the menu for toggleSelection; both actions are forced onto the bar (2 is
        // MenuItem.SHOW_AS_ACTION_ALWAYS).
        this.actionMenu = menu;
        (menu != null ? menu.findItem(R.id.select_all) : null).setShowAsAction(2);
        (menu != null ? menu.findItem(R.id.menu_deleted) : null).setShowAsAction(2);
        return true;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        ContactViewHolder viewHolder = (ContactViewHolder) holder;
        // A null item, such as an unloaded placeholder, leaves the holder untouched.
        ContactsListResponse.ResponseContactsListItem item = (ContactsListResponse.ResponseContactsListItem) getItem(position);
        if (item != null) {
            List<ContactPhoneNumber> contactPhoneNumbers = item.getContactPhoneNumbers();
            Object phones;
            // Builds the contact's normalized numbers and drops empty ones; a null number list
            // counts as empty.
            if (contactPhoneNumbers != null) {
                Iterable<ContactPhoneNumber> contactsPhonesIterable = contactPhoneNumbers;
                ArrayList normalizedPhones = new ArrayList<>(IterablesKt.sizeOrDefault(contactsPhonesIterable, 10));
                Iterator<ContactPhoneNumber> itr = contactsPhonesIterable.iterator();
                while (itr.hasNext()) {
                    ContactPhoneNumber phoneNumber = itr.next();
                    normalizedPhones.add(normalizePhone(String.valueOf(phoneNumber.getPhoneNumber())));
                }
                ArrayList nonEmptyPhones = new ArrayList<>();
                for (Object element : normalizedPhones) {
                    if (((String) element).length() > 0) {
                        nonEmptyPhones.add(element);
                    }
                }
                phones = nonEmptyPhones;
            } else {
                phones = EmptyItems.INSTANCE;
            }
            Iterable phoneList = (Iterable) phones;
            Iterator it = phoneList.iterator();
            Object element;
            // Looks for the first number already claimed by a different item. A claim by an equal
            // item does not count, so rebinding the same contact keeps it visible.
            while (true) {
                if (!it.hasNext()) {
                    element = null;
                    break;
                }
                element = it.next();
                if (this.selectedPhones.containsKey((String) element) && !item.equals(this.selectedPhones.get(element))) break;
            }
            String alreadySelected = (String) element;
            ContactItemBinding binding = viewHolder.binding;
            // A contact that shares a number with one bound earlier is hidden (8 is View.GONE)
            // with zero-size layout params, so it takes no space; which contact stays visible
            // depends on bind order.
            if (alreadySelected != null) {
                ((ConstraintLayout) binding.root).setVisibility(8);
                RowLayoutParams params = new RowLayoutParams(0, 0);
                ((ConstraintLayout) binding.root).setLayoutParams(params);
                return;
            } else {
                // Otherwise the row claims all its numbers before showing itself, and its edit
                // layout is hidden on every bind.
                for (String nl : (Iterable<String>) phoneList) {
                    this.selectedPhones.put(nl, item);
                }
                ((ConstraintLayout) binding.root).setVisibility(0);
                RowLayoutParams newParams = new RowLayoutParams(-1, -2);
                ((ConstraintLayout) binding.root).setLayoutParams(newParams);
                ((ConstraintLayout) binding.editLayContact).setVisibility(8);

                // The fallback label comes from the cached "unknown" entry when one exists,
                // otherwise from the string resource.
                Language policy = (Language) AppState.policyCache.get("unknown");
                ContactsAdapter adapter = viewHolder.adapter;
                String string = policy != null ? policy.getValue() : null;
                String string2 = string;
                if (string == null) {
                    string2 = adapter.context.getString(R.string.unknown);
                    RuntimeChecks.checkNotNullExpressionValue(string2, "getString(...)");
                }

                String first = item.getFirstName();
                String last = item.getLastName();
                // Joins the non-blank first and last names with a space. For example, "Ann" and "
                // " gives "Ann"; if both are blank the result is "" and the fallback label stays.
                String nameJoined = CollectionHelpers.joinToString(ArrayHelpers.filterNotNull(new String[]{(first == null || StringHelpers.isBlank(first)) ? null : first, (last == null || StringHelpers.isBlank(last)) ? null : last}), " ", null, null, null, 62);
                if (nameJoined.length() != 0) {
                    string2 = nameJoined;
                }
                ((AppCompatTextView) binding.txtNameContact).setText(string2);
                AvatarImageView avatar = (AvatarImageView) binding.avatarContact;
                avatar.setText(string2);
                String avatarLink = item.getAvatarLink();
                CircleImageView avatarCircle = (CircleImageView) binding.avatarCircleContact;

                // With a link, the circle image loads it and the text avatar becomes invisible (4
                // is View.INVISIBLE) but keeps its space. Without a link, the text avatar shows
                // the name.
                if (avatarLink != null && avatarLink.length() != 0) {
                    avatarCircle.setVisibility(0);
                    avatar.setVisibility(4);
                    ImageDisposable imageDisposable = AlignmentHorizontal.imageLoader(avatarCircle.getContext());
                    ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(avatarCircle.getContext());
                    imageRequestBuilder.data = avatarLink;
                    imageRequestBuilder.target(avatarCircle);
                    imageDisposable.enqueue(imageRequestBuilder.build());
                } else {
                    avatarCircle.setVisibility(4);
                    avatar.setVisibility(0);
                }
                List<ContactPhoneNumber> contactPhone = item.getContactPhoneNumbers();
                RecyclerView recyclerView = (RecyclerView) binding.phoneList;
                if (contactPhone != null) {
                    Iterable<ContactPhoneNumber> contactPhoneNumbersIterable = contactPhone;
                    // Keeps one entry per normalized number, and the first occurrence wins. For
                    // example, "021 555 0100" and "+98 21 555 0100" both become "215550100", so
                    // only the first is kept. Unlike the list above, one entry that normalizes to
                    // "" survives here.
                    HashSet seen = new HashSet();
                    ArrayList contactPhoneNumbersDistinctBy = new ArrayList<>();
                    for (ContactPhoneNumber e : contactPhoneNumbersIterable) {
                        String normalized = normalizePhone(String.valueOf(e.getPhoneNumber()));
                        if (seen.add(normalized)) {
                            contactPhoneNumbersDistinctBy.add(e);
                        }
                    }

                    // A new nested adapter is made on every bind, and its list is filled by
                    // diffing against that adapter's initial phoneNumbers.
                    ContactPhoneNumberAdapter adapterP = new ContactPhoneNumberAdapter(new DispatchLambda(13, adapter), new PhoneLoginHandler(adapter, 1));
                    DiffOutcome result = StateFlowFactory.calculateDiff(new DiffCallback(adapterP.phoneNumbers, contactPhoneNumbersDistinctBy));
                    adapterP.phoneNumbers = contactPhoneNumbersDistinctBy;
                    result.dispatchUpdatesTo(adapterP);
                    RuntimeChecks.checkNotNullExpressionValue(recyclerView, "phoneList");
                    // Vertical list (orientation 1) laid out in reverse order.
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, true));
                    recyclerView.setAdapter(adapterP);
                }
                ((ConstraintLayout) binding.root).setOnClickListener(new ContactRowClickListener(adapter, viewHolder, item, binding));
                ((ConstraintLayout) binding.root).setOnLongClickListener(new ItemLongClickListener(adapter, viewHolder, item));
                // Reapplies selection from selectedIds, so a recycled view never keeps another
                // contact's look or multi-select state.
                if (CollectionHelpers.contains(this.selectedIds, item.getId())) {
                    setCardSelected(binding, true);
                    RecyclerAdapterBase innerAdapter = (RecyclerAdapterBase) recyclerView.getAdapter();
                    ContactPhoneNumberAdapter phoneAdapter = innerAdapter instanceof ContactPhoneNumberAdapter ? (ContactPhoneNumberAdapter) innerAdapter : null;
                    if (phoneAdapter != null) {
                        phoneAdapter.multiSelectionActive = true;
                        phoneAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                setCardSelected(binding, false);
                RecyclerAdapterBase innerAdapter = (RecyclerAdapterBase) recyclerView.getAdapter();
                ContactPhoneNumberAdapter phoneAdapter = innerAdapter instanceof ContactPhoneNumberAdapter ? (ContactPhoneNumberAdapter) innerAdapter : null;
                if (phoneAdapter != null) {
                    phoneAdapter.multiSelectionActive = false;
                    phoneAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Uses the snapshot's size when the differ holds one, otherwise the size of the
        // presenter's pages list.
        PagingDiffer differ = this.differ;
        PagedSnapshot snapshot = (PagedSnapshot) ((AtomicReference) differ.snapshotRef).get();
        return snapshot != null ? ((PagedItems) snapshot).size() : ((PageHolder) differ.presenter).pages.size();
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        RuntimeChecks.checkNotNullParameter(recyclerView, "recyclerView");
        // Clearing the claims means a reattached list checks for duplicate numbers from scratch.
        this.selectedPhones.clear();
    }
}
