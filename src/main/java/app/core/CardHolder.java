package app.core;

/**
 * A card row of the card-to-card sheets (CardBottomSheetAdapter): a tap hands the row's card to the
 * adapter's listener (ClickRouter 7).
 */
public final class CardHolder extends BaseViewHolder {
    public final CardBottomSheetAdapter adapter;
    public final CardItemBinding binding;

    public CardHolder(CardBottomSheetAdapter adapter, CardItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.root.setOnClickListener(new ClickRouter(this, 7, adapter));
    }
}
