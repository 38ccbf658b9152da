/*
 * Sets up a card bottom sheet or handles a chat feedback action in a CardToCardFragment, with kind
 * choosing the case and the meaning of the four arguments. Kinds 0 and 1 receive a chat, a
 * RecyclerView, a BottomSheetDialog and a position. Both attach an adapter, an empty-state view, a
 * scroll listener, a search watcher and show and dismiss listeners, differing only in the card
 * list, flags and kind passed on. Any other kind receives a chat, a position, a chat type and a
 * feedback status; it toggles the chat's feedback and notifies the chat adapter.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.ChatType;
import com.ixnevia.zigap.model.chat.Feedback;
import com.ixnevia.zigap.model.chat.FeedbackStatus;
import com.ixnevia.zigap.model.feedback.body.BodyFeedback;
import com.ixnevia.zigap.ui.c2c.CardToCardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardSheetCallback extends Lambda implements Function4 {

    /**
     * 0 selects the origin card sheet and 1 the destination sheet; every other value takes the
     * feedback branch.
     */
    public final int kind;
    public final CardToCardFragment fragment;

    public CardSheetCallback(CardToCardFragment cardToCardFragment, int kind) {
        super(4);
        this.kind = kind;
        this.fragment = cardToCardFragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int kind = this.kind;
        CardToCardFragment cardToCardFragment = this.fragment;
        switch (kind) {
            case 0:
                Chat chat = (Chat) p1;
                RecyclerView rvCards = (RecyclerView) p2;
                BottomSheetDialog dialog = (BottomSheetDialog) p3;
                int position = ((Number) p4).intValue();
                Intrinsics.checkNotNullParameter(chat, "chat");
                Intrinsics.checkNotNullParameter(rvCards, "rvCards");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                // The second argument is true here and false in the destination case.
                cardToCardFragment.getCardViewModel().setProcessing(true, true);
                View emptyView = dialog.findViewById(R.id.tvEmptyState);
                // This is stored on the fragment so later code can reach the current sheet's
                // empty-state view; it is null if the dialog has no such view.
                cardToCardFragment.activeEmptyStateView = (TextView) emptyView;
                // The adapter flag is true here and false for destination cards, and the selection
                // handler receives the chat, position, dialog and kind 0.
                cardToCardFragment.sourceSheetAdapter = new CardBottomSheetAdapter(cardToCardFragment.getOriginCardsList(), true, new CardSelectionHandler(chat, cardToCardFragment, position, dialog, 0));
                rvCards.setAdapter(cardToCardFragment.sourceSheetAdapter);
                TextView textView = (TextView) emptyView;
                if (textView != null) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so the message shows only when the
                    // origin list is empty.
                    textView.setVisibility(cardToCardFragment.getOriginCardsList().isEmpty() ? 0 : 8);
                }
                rvCards.addOnScrollListener(new CardListListener(cardToCardFragment, 0));
                ViewGroup viewGroup = (ViewGroup) dialog.findViewById(R.id.searchBarContainer);
                // The search field is taken as the second child of the container; if the container
                // is missing or that child is not an EditText, no search watcher is added.
                View childAt = viewGroup != null ? viewGroup.getChildAt(1) : null;
                EditText editText = null;
                if (childAt instanceof EditText) {
                    editText = (EditText) childAt;
                }
                if (editText != null) {
                    // The watcher receives textView, which may be null if the dialog lacks the
                    // empty-state view.
                    editText.addTextChangedListener(new CardSearchWatcher(cardToCardFragment, textView, 0));
                }
                dialog.setOnShowListener(new CardSheetShowListener(0, cardToCardFragment));
                dialog.setOnDismissListener(new CardToCardDismissListener(cardToCardFragment, 0));
                return Unit.INSTANCE;
            case 1:
                Chat chat2 = (Chat) p1;
                RecyclerView rvCards2 = (RecyclerView) p2;
                BottomSheetDialog dialog2 = (BottomSheetDialog) p3;
                int position2 = ((Number) p4).intValue();
                Intrinsics.checkNotNullParameter(chat2, "chat");
                Intrinsics.checkNotNullParameter(rvCards2, "rvCards");
                Intrinsics.checkNotNullParameter(dialog2, "dialog");
                // This follows the same sequence as kind 0, but with false, the destination list
                // and kind 1.
                cardToCardFragment.getCardViewModel().setProcessing(true, false);
                View emptyView2 = dialog2.findViewById(R.id.tvEmptyState);
                cardToCardFragment.activeEmptyStateView = (TextView) emptyView2;
                cardToCardFragment.destSheetAdapter = new CardBottomSheetAdapter(cardToCardFragment.getDestinationCardsList(), false, new CardSelectionHandler(chat2, cardToCardFragment, position2, dialog2, 1));
                rvCards2.setAdapter(cardToCardFragment.destSheetAdapter);
                TextView textView2 = (TextView) emptyView2;
                if (textView2 != null) {
                    boolean isEmpty = cardToCardFragment.getDestinationCardsList().isEmpty();
                    int visibility = 8;
                    if (isEmpty) {
                        visibility = 0;
                    }
                    textView2.setVisibility(visibility);
                }
                rvCards2.addOnScrollListener(new CardListListener(cardToCardFragment, 1));
                ViewGroup viewGroup2 = (ViewGroup) dialog2.findViewById(R.id.searchBarContainer);
                View childAt2 = viewGroup2 != null ? viewGroup2.getChildAt(1) : null;
                EditText editText2 = null;
                if (childAt2 instanceof EditText) {
                    editText2 = (EditText) childAt2;
                }
                if (editText2 != null) {
                    editText2.addTextChangedListener(new CardSearchWatcher(cardToCardFragment, textView2, 1));
                }
                dialog2.setOnShowListener(new CardSheetShowListener(1, cardToCardFragment));
                dialog2.setOnDismissListener(new CardToCardDismissListener(cardToCardFragment, 1));
                return Unit.INSTANCE;
            default:
                // In this branch p2 carries the position and p3 a chat type, unlike the sheet
                // cases.
                Chat chat3 = (Chat) p1;
                int position3 = ((Number) p2).intValue();
                ChatType chatType = (ChatType) p3;
                FeedbackStatus feedbackStatus = (FeedbackStatus) p4;
                Intrinsics.checkNotNullParameter(chat3, "chat");
                Intrinsics.checkNotNullParameter(chatType, "<anonymous parameter 2>");
                Intrinsics.checkNotNullParameter(feedbackStatus, "feedbackStatus");
                Feedback feedback = chat3.getFeedback();
                // With no stored feedback, currentStatus is null and never equals the chosen name,
                // so a first choice is always sent as chosen.
                String currentStatus = feedback != null ? feedback.getStatus() : null;
                String newStatus = feedbackStatus.name();
                // choosing the status that is already set resets it
                if (Intrinsics.areEqual(currentStatus, newStatus)) {
                    newStatus = "Default";
                }
                String chatId = chat3.getId();
                // Without a chat id, nothing is sent or stored and no row is notified, but Unit is
                // still returned.
                if (chatId != null) {
                    // The chat's local feedback is updated only after this request is handed to
                    // the view model.
                    cardToCardFragment.getViewModel().sendFeedback(new BodyFeedback(chatId, newStatus));
                    if (chat3.getFeedback() == null) {
                        chat3.setFeedback(new Feedback(newStatus, null));
                    } else {
                        Feedback existingFeedback = chat3.getFeedback();
                        if (existingFeedback != null) {
                            existingFeedback.setStatus(newStatus);
                        }
                    }
                    Feedback updatedFeedback = chat3.getFeedback();
                    if (updatedFeedback != null) {
                        // The badge message is cleared to an empty string each time a status is
                        // set.
                        updatedFeedback.setBadgeMessage("");
                    }
                    ChatAdapter2 chatAdapter = cardToCardFragment.chatAdapter;
                    if (chatAdapter == null) {
                        // chatAdapter is a late-initialized property, so reaching this before it
                        // is assigned throws.
                        Intrinsics.throwUninitializedPropertyAccessException("chatAdapter");
                        throw null;
                    }
                    chatAdapter.g(position3);
                }
                return Unit.INSTANCE;
        }
    }
}
