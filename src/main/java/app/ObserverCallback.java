/*
 * One Function1 serves CardFragment's view-model observers and list callbacks, picking its work by
 * the kind fixed at construction and always returning Unit. The list kinds refresh the shown cards
 * by rerunning filterCards with the current search text, so the list follows both new data and the
 * typed filter. The card kinds cast the value to CardDto and open a dialog or bottom sheet on the
 * fragment.
 */
package app;

import android.widget.Toast;

import app.core.CardOptionsAction;
import app.core.CardOptionsBottomSheet;

import com.ixnevia.zigap.model.card.BankInfoDto;
import com.ixnevia.zigap.model.card.CardDto;
import com.ixnevia.zigap.ui.card.origin.CardFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * CardFragment's callbacks by kind: 0 to 5 take the view model's cards, loading, processing,
 * error, success and deletion; 6 to 8 take a card of the list: its Shaparak registration, its
 * options (default, rename, delete) and its deletion.
 */
public final class ObserverCallback implements Function1<Object, Unit> {
    private final CardFragment fragment;
    private final int kind;

    public ObserverCallback(CardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object value) {
        switch (kind) {
            case 0:
                // A null list is stored as an empty one, so originalCards is not null after this
                // case, and it is set before filterCards runs so the filter sees the new cards.
                fragment.originalCards = value == null ? kotlin.collections.CollectionsKt.emptyList() : (List<CardDto>) value;
                fragment.filterCards(fragment.getBinding().etSearch.getText().toString());
                break;
            case 1:
            // Loading and processing changes carry no list, so they only rerun the filter with the
            // current search text.
            case 2:
                fragment.filterCards(fragment.getBinding().etSearch.getText().toString());
                break;
            case 3:
                // A null error shows no toast, and a null success message below shows no banner.
                if (value != null) Toast.makeText(fragment.requireContext(), (String) value, Toast.LENGTH_SHORT).show();
                break;
            case 4:
                if (value != null) fragment.showSuccessBanner((String) value);
                break;
            case 5:
                // The deletion value is received and dropped.
                break;
            case 6:
                fragment.showShaparakDialog((CardDto) value);
                break;
            case 7: {
                CardDto card = (CardDto) value;
                BankInfoDto bank = card.getBankInfo();
                // Bank name, logo and colour are passed as null when the card has no bank info,
                // while the card number and default flag always come from the card itself.
                new CardOptionsBottomSheet(bank != null ? bank.getBankName() : null, card.getCardNumber(),
                        bank != null ? bank.getLogoUrl() : null, card.isDefault(), fragment.requireContext(),
                        bank != null ? bank.getBackGroundColor() : null, fragment.isOriginSelected, action -> {
                    // EDIT opens renaming and DELETE opens the delete dialog; any other action
                    // makes the card the default and passes its holder name as the name.
                    if (action == CardOptionsAction.EDIT) fragment.showEditCardNameBottomSheet(card);
                    else if (action == CardOptionsAction.DELETE) fragment.showDeleteDialog(card);
                    else fragment.getViewModel().updateCard(card.getId(), true, card.getCardHolderName());
                    return Unit.INSTANCE;
                }).show(fragment.getChildFragmentManager(), "CardOptions");
                break;
            }
            // Kind 8 and any unlisted kind end here, and value must be a CardDto or the cast
            // throws.
            default:
                fragment.showDeleteDialog((CardDto) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
