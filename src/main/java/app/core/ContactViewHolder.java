package app.core;

/** MultiTypeAdapter's contact row. */
public final class ContactViewHolder extends BaseViewHolder {
    public final ContactItemBinding binding;
    public final MultiTypeAdapter callbacks;

    public ContactViewHolder(MultiTypeAdapter adapter, ContactItemBinding binding) {
        super(binding.account);
        this.callbacks = adapter;
        this.binding = binding;
    }
}
