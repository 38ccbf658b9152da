package app.core;

/**
 * A contact's row in the contact list (ContactsAdapter); content is its binding, as the long press
 * reads it. MultiTypeAdapter's chat list makes it too (with itself as callbacks): that constructor
 * comes with MultiTypeAdapter, which is left out.
 */
public final class ContactViewHolder extends BaseViewHolder {
    public final ContactItemBinding binding;
    public final ContactItemBinding content;
    public final ContactsAdapter adapter;

    /** The in-chat contact list (MultiTypeAdapter's contact mode) that made this row, when it is one of its rows. */
    public final MultiTypeAdapter callbacks;

    public ContactViewHolder(ContactsAdapter adapter, ContactItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        this.content = binding;
        this.callbacks = null;
    }

    public ContactViewHolder(MultiTypeAdapter callbacks, ContactItemBinding binding) {
        super(binding.account);
        this.adapter = null;
        this.binding = binding;
        this.content = binding;
        this.callbacks = callbacks;
    }
}
