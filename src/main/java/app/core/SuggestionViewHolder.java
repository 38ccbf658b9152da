package app.core;

import com.ixnevia.zigap.model.suggestion.SuggestionItem;

/** A suggestion item's row of TrackListAdapter: its text and start button, which hands the item to the binder. */
public final class SuggestionViewHolder extends BaseViewHolder {
    public final ChargeItemBinding binding;
    public final SuggestionBinder binder;
    public SuggestionItem item;

    public SuggestionViewHolder(ChargeItemBinding binding, SuggestionBinder binder) {
        super(binding.root);
        this.binding = binding;
        this.binder = binder;
        binding.button.setOnClickListener(v -> binder.invoke(this.item));
    }
}
