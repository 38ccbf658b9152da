package app;

import app.core.SaveCardNameCallback;

import com.ixnevia.zigap.model.card.CardDto;
import com.ixnevia.zigap.ui.card.origin.CardFragment;

/** BankCardNameSheet's save for one card of CardFragment: the card keeps its default flag and takes the new name. */
public final class EditNameCallback implements SaveCardNameCallback {
    private final CardFragment fragment;
    private final CardDto card;

    public EditNameCallback(CardFragment fragment, CardDto card, int kind) {
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public void onSave(String name) {
        fragment.getViewModel().updateCard(card.getId(), card.isDefault(), name);
    }
}
