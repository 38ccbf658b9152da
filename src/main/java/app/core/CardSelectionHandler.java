/*
 * Handles the card picked in a bottom sheet for a card-to-card chat message. The chosen card
 * number is stored on the chat's pay message as either the origin or the destination card. The
 * chat item at the given position is then redrawn and the sheet is closed. The destination branch
 * also stores the holder name and then asks the fragment's card view model to record the
 * selection, keyed by session id, request id and card id. Both branches need the fragment's
 * chatAdapter to be set; otherwise they stop before dismissing.
 */
package app.core;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixnevia.zigap.model.card.CardDto;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.PayMessage;
import com.ixnevia.zigap.ui.c2c.CardToCardFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CardSelectionHandler extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke: 0 fills the origin card, and any other value fills the
     * destination card and reports the selection.
     */
    public final int kind;
    public final Chat chat;
    public final CardToCardFragment fragment;
    public final int position;
    public final BottomSheetDialog dialog;

    public CardSelectionHandler(Chat chat, CardToCardFragment fragment, int position, BottomSheetDialog dialog, int kind) {
        // Arity 1: invoke takes exactly one argument, the selected CardDto.
        super(1);
        this.kind = kind;
        this.chat = chat;
        this.fragment = fragment;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                CardDto selectedCard = (CardDto) o;
                // Checked before anything is changed, so a null card leaves the pay message
                // untouched.
                NullChecks.checkParameter(selectedCard, "selectedCard");
                Chat chat = this.chat;
                PayMessage payMessage = chat.getPayMessage();
                // A chat without a pay message stores nothing here, yet the row is still redrawn
                // and the sheet dismissed.
                if (payMessage != null) {
                    payMessage.setOriginCard(selectedCard.getCardNumber());
                }
                CardToCardFragment f = this.fragment;
                ChatAdapter2 adapter = f.chatAdapter;
                if (adapter != null) {
                    // Redraws only the row at position, then closes the sheet.
                    adapter.g(this.position);
                    this.dialog.dismiss();
                    return UnitValue.INSTANCE;
                }
                // Reached only when chatAdapter was never set; in that case the sheet stays open.
                NullChecks.throwUninitialized("chatAdapter");
                throw null;
            }
            default: {
                CardDto selectedCard = (CardDto) o;
                NullChecks.checkParameter(selectedCard, "selectedCard");
                Chat chat2 = this.chat;
                PayMessage payMessage2 = chat2.getPayMessage();
                if (payMessage2 != null) {
                    payMessage2.setDestinationCard(selectedCard.getCardNumber());
                }
                // The pay message is read again for the holder name instead of reusing the earlier
                // reference.
                PayMessage payMessage3 = chat2.getPayMessage();
                if (payMessage3 != null) {
                    payMessage3.setDestinationCardHolderName(selectedCard.getCardHolderName());
                }
                CardToCardFragment f2 = this.fragment;
                ChatAdapter2 adapter2 = f2.chatAdapter;
                if (adapter2 != null) {
                    adapter2.g(this.position);
                    this.dialog.dismiss();
                    int i = selectedCard.getId();
                    String requestId = chat2.getRequestId();
                    // Example: with no request id and an origin card of "1234", requestId becomes
                    // "1234"; only when both are null is the fixed literal sent.
                    if (requestId == null) {
                        // Without a request id, the origin card number or a fixed id is used instead
                        PayMessage payMessage4 = chat2.getPayMessage();
                        String originCard = payMessage4 != null ? payMessage4.getOriginCard() : null;
                        String str = "172797";
                        if (originCard != null) {
                            str = originCard;
                        }
                        requestId = str;
                    }
                    // Runs after the sheet is dismissed, using the current session id from the
                    // fragment's main view model and the id of the picked card.
                    f2.getCardViewModel().selectCard(f2.getViewModel().getCurrentSessionId(), requestId, i);
                    return UnitValue.INSTANCE;
                }
                NullChecks.throwUninitialized("chatAdapter");
                throw null;
            }
        }
    }
}
