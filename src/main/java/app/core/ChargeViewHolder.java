/*
 * Wraps a charge cart row. The binding's root becomes the holder's view, and the adapter is kept
 * as callbacks.
 */
package app.core;

/** MultiTypeAdapter's charge cart row. */
public final class ChargeViewHolder extends BaseViewHolder {
    public final ChargeItemBinding binding;
    public final MultiTypeAdapter callbacks;

    public ChargeViewHolder(MultiTypeAdapter adapter, ChargeItemBinding binding) {
        super(binding.root);
        this.callbacks = adapter;
        this.binding = binding;
    }
}
