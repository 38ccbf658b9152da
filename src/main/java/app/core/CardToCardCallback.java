/*
 * Handles values passed to invoke on behalf of one CardToCardFragment, and the integer given to
 * the constructor picks the branch that runs. The branches do these jobs: lock the input while
 * loading; append a success chat after the latest FINANCE_TYPE_2 chat; open a registration link
 * and later check the card; patch a chat from a card status reply; stamp an OTP entry when TRUE
 * arrives; fill the origin or destination card sheet; and insert incoming finance responses.
 * Branch 2 stores the chat that branch 3 reads, so a registration check needs branch 2 to run
 * first on the same fragment.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ixnevia.zigap.model.card.CardDto;
import com.ixnevia.zigap.model.card.CardInfo;
import com.ixnevia.zigap.model.card.CardStatusResponse;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.FinanceChatResponse;
import com.ixnevia.zigap.model.chat.PayMessage;
import com.ixnevia.zigap.ui.c2c.CardToCardFragment;

import java.util.List;
import java.util.ListIterator;
import java.util.UUID;
import kotlin.jvm.functions.Function1;

/**
 * Each instance serves one fragment and one branch; invoke casts its argument to the type that
 * branch expects, so a value of another type fails with ClassCastException.
 */
public final class CardToCardCallback extends aA0 implements Function1 {
    // Selects which fragment callback this instance runs.
    public final int variant;
    /**
     * Every branch reads and writes this fragment's binding, adapters, pending fields and view
     * models directly.
     */
    public final CardToCardFragment fragment;

    /**
     * The int is stored as variant; values 0 to 6 select a case, and any other value falls through
     * to the finance-response branch.
     */
    public CardToCardCallback(CardToCardFragment cardToCardFragment, int i) {
        super(1);
        this.variant = i;
        this.fragment = cardToCardFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Holds the result of the reverse searches in branches 1 and 4; -1 means no chat matched.
        int index;
        CardToCardFragment cardToCardFragment = this.fragment;
        // Every branch returns this, whatever it did.
        Object unit = d12.a;
        switch (this.variant) {
            case 0:
                Boolean isLoading = (Boolean) obj;
                View loadingOverlay = cardToCardFragment.getBinding().loadingOverlay;
                cw0.v(loadingOverlay, "loadingOverlay");
                cw0.s(isLoading);
                // View.VISIBLE is 0 and View.GONE is 8, so the overlay shows only while loading.
                loadingOverlay.setVisibility(isLoading.booleanValue() ? 0 : 8);
                // While loading, the message input, send and attach controls are disabled, the
                // input and attach button drop to half opacity, and the hint text is replaced.
                if (isLoading.booleanValue()) {
                    cardToCardFragment.getBinding().messageInput.setEnabled(false);
                    cardToCardFragment.getBinding().messageInput.setHint("لطفا صبر کنید...");
                    cardToCardFragment.getBinding().messageInput.setAlpha(0.5f);
                    cardToCardFragment.getBinding().sendButton.setEnabled(false);
                    cardToCardFragment.getBinding().attachButton.setEnabled(false);
                    cardToCardFragment.getBinding().attachButton.setAlpha(0.5f);
                } else {
                    // Leaving loading does not reverse the steps above one by one;
                    // updateInputState sets the controls from the fragment's own state.
                    cardToCardFragment.updateInputState();
                }
                return unit;
            case 1:
                String nextMsgType = (String) obj;
                // Only whether the value is null matters here; the new chat's next message type
                // comes from the matched chat, not from this value.
                if (nextMsgType != null) {
                    ChatAdapter2 chatAdapter = cardToCardFragment.chatAdapter;
                    // If chatAdapter was never assigned, the branch stops by throwing here; the
                    // same guard comes before every adapter use below.
                    if (chatAdapter == null) {
                        cw0.n0("chatAdapter");
                        throw null;
                    }
                    // Walks from the end so the most recent FINANCE_TYPE_2 chat wins. After
                    // previous() returns element k, nextIndex() is k: with five chats and the last
                    // match at position 3, index becomes 3.
                    ListIterator iterator = chatAdapter.chats.listIterator(chatAdapter.chats.size());
                    while (true) {
                        if (!iterator.hasPrevious()) {
                            index = -1;
                            break;
                        }
                        if (cw0.h(((Chat) iterator.previous()).getResponseType(), "FINANCE_TYPE_2")) {
                            index = iterator.nextIndex();
                            break;
                        }
                    }
                    // With no match nothing is appended, but the pending finance chat is still
                    // cleared below.
                    if (index != -1) {
                        ChatAdapter2 chatAdapter2 = cardToCardFragment.chatAdapter;
                        if (chatAdapter2 == null) {
                            cw0.n0("chatAdapter");
                            throw null;
                        }
                        Chat pullerChat = (Chat) chatAdapter2.chats.get(index);
                        ChatAdapter2 chatAdapter3 = cardToCardFragment.chatAdapter;
                        if (chatAdapter3 == null) {
                            cw0.n0("chatAdapter");
                            throw null;
                        }
                        // The footer is switched off before the append and back on after it, with
                        // g called on the current size in between.
                        chatAdapter3.hasFooter = false;
                        ChatAdapter2 chatAdapter4 = cardToCardFragment.chatAdapter;
                        if (chatAdapter4 == null) {
                            cw0.n0("chatAdapter");
                            throw null;
                        }
                        chatAdapter4.footerHeight = 0;
                        ChatAdapter2 recyclerAdapter = cardToCardFragment.chatAdapter;
                        if (recyclerAdapter == null) {
                            cw0.n0("chatAdapter");
                            throw null;
                        }
                        ChatAdapter2 chatAdapter5 = cardToCardFragment.chatAdapter;
                        if (chatAdapter5 == null) {
                            cw0.n0("chatAdapter");
                            throw null;
                        }
                        recyclerAdapter.g(chatAdapter5.chats.size());
                        PayMessage payMessage = pullerChat.getPayMessage();
                        // The new chat gets a fresh random id but reuses the matched chat's client
                        // request id, request id and pay message, so it carries the same request
                        // identity.
                        String id = UUID.randomUUID().toString();
                        String clientRequestId = pullerChat.getClientRequestId();
                        long currentTimeMillis = System.currentTimeMillis();
                        String requestId2 = pullerChat.getRequestId();
                        // Its response type is FINANCE_TYPE_2_SUCCESS and its timestamp is the
                        // current time.
                        Chat inputMethodChat = new Chat(false, false, id, "کارتت ثبت شد.\nبرای ادامه شماره کارت مقصد رو بده.", currentTimeMillis, true, null, false, null, true, null, null, clientRequestId, requestId2,
                                null, null, null, null, null, null, null, "FINANCE_TYPE_2_SUCCESS",
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null,
                                payMessage, null, null, null, false, false, null, null, null, null, -2110013, -25165825, 1, null);
                        inputMethodChat.setLiveMessage(true);
                        // Marked live and given the matched chat's next message type, so the
                        // following step depends on the earlier FINANCE_TYPE_2 chat.
                        inputMethodChat.setNextMessageType(pullerChat.getNextMessageType());
                        ChatAdapter2 chatAdapter6 = cardToCardFragment.chatAdapter;
                        if (chatAdapter6 == null) {
                            cw0.n0("chatAdapter");
                            throw null;
                        }
                        chatAdapter6.chats.add(inputMethodChat);
                        ChatAdapter2 recyclerAdapter2 = cardToCardFragment.chatAdapter;
                        if (recyclerAdapter2 == null) {
                            cw0.n0("chatAdapter");
                            throw null;
                        }
                        ChatAdapter2 chatAdapter7 = cardToCardFragment.chatAdapter;
                        if (chatAdapter7 == null) {
                            cw0.n0("chatAdapter");
                            throw null;
                        }
                        // Size minus one is read after the add, so it is the new chat's position:
                        // with four chats before, the insert is reported at 4.
                        recyclerAdapter2.notifyItemInserted(chatAdapter7.chats.size() - 1);
                        ChatAdapter2 chatAdapter8 = cardToCardFragment.chatAdapter;
                        if (chatAdapter8 == null) {
                            cw0.n0("chatAdapter");
                            throw null;
                        }
                        chatAdapter8.hasFooter = true;
                        // Posted rather than called directly, so scrolling runs later on the UI
                        // thread, after this insertion has been handled.
                        cardToCardFragment.getBinding().chatRecyclerView.post(cardToCardFragment::scrollToBottom);
                    }
                    // Cleared whether or not a chat matched.
                    cardToCardFragment.getCardViewModel().pendingFinanceChat.setValue(null);
                }
                return unit;
            case 2:
                Chat targetChat = (Chat) obj;
                cw0.w(targetChat, "targetChat");
                PayMessage payMessage2 = targetChat.getPayMessage();
                // A null pay message and a null or empty address both lead to the invalid-address
                // toast below.
                String registrationAddress = payMessage2 != null ? payMessage2.getRegistrationAddress() : null;
                if (registrationAddress != null && registrationAddress.length() != 0) {
                    try {
                        // Stored before the launch so branch 3 can find it when a code arrives. If
                        // startActivity throws, for example when no app handles the URI, the field
                        // stays set and a short toast is shown.
                        cardToCardFragment.pendingRegistrationChat = targetChat;
                        cardToCardFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(registrationAddress)));
                    } catch (Exception unused) {
                        Toast.makeText(cardToCardFragment.requireContext(), "مرورگری برای باز کردن لینک پیدا نشد", 0).show();
                    }
                } else {
                    Toast.makeText(cardToCardFragment.requireContext(), "آدرس ثبت\u200cنام نامعتبر است", 0).show();
                }
                return unit;
            case 3:
                String code = (String) obj;
                // Null or empty codes are ignored, as is any code that arrives when no
                // registration chat is pending; the code's contents are not passed on.
                if (code != null && code.length() != 0) {
                    Chat chat = cardToCardFragment.pendingRegistrationChat;
                    if (chat != null) {
                        String id2 = chat.getId();
                        // The numeric argument comes from eO1.j0 on the chat id; a null id or a
                        // null result falls back to 406.
                        Integer parseIntOrNull = id2 != null ? eO1.j0(id2) : null;
                        if (parseIntOrNull == null) {
                            parseIntOrNull = 406;
                        }
                        int intValue = parseIntOrNull;
                        // The request id is tried in order: the chat's request id, then the pay
                        // message's origin card, then the literal 172797.
                        String requestId3 = chat.getRequestId();
                        if (requestId3 == null) {
                            PayMessage payMessage3 = chat.getPayMessage();
                            requestId3 = payMessage3 != null ? payMessage3.getOriginCard() : null;
                            if (requestId3 == null) {
                                requestId3 = "172797";
                            }
                        }
                        cardToCardFragment.getCardViewModel().checkCardRegistration(cardToCardFragment.getViewModel().getCurrentSessionId(), requestId3, intValue);
                        // Cleared after the check call, so a second code without a new branch-2
                        // launch does nothing.
                        cardToCardFragment.pendingRegistrationChat = null;
                    }
                }
                return unit;
            case 4:
                // The pair's first element is the key matched against chats, and the second is the
                // status reply applied to the match; the reply must be non-null whenever a chat
                // matches.
                kotlin.Pair pair = (kotlin.Pair) obj;
                String str2 = (String) pair.getFirst();
                CardStatusResponse statusResp = (CardStatusResponse) pair.getSecond();
                ChatAdapter2 chatAdapter9 = cardToCardFragment.chatAdapter;
                if (chatAdapter9 == null) {
                    cw0.n0("chatAdapter");
                    throw null;
                }
                // Searches newest first. A chat matches when its request id or its pay message's
                // origin card equals the key, the same two sources branch 3 uses for the request
                // id.
                ListIterator iterator2 = chatAdapter9.chats.listIterator(chatAdapter9.chats.size());
                while (true) {
                    if (!iterator2.hasPrevious()) {
                        index = -1;
                        break;
                    }
                    Chat chat2 = (Chat) iterator2.previous();
                    if (cw0.h(chat2.getRequestId(), str2)) {
                        index = iterator2.nextIndex();
                        break;
                    }
                    PayMessage payMessage4 = chat2.getPayMessage();
                    if (cw0.h(payMessage4 != null ? payMessage4.getOriginCard() : null, str2)) {
                        index = iterator2.nextIndex();
                        break;
                    }
                }
                if (index != -1) {
                    ChatAdapter2 chatAdapter10 = cardToCardFragment.chatAdapter;
                    if (chatAdapter10 == null) {
                        cw0.n0("chatAdapter");
                        throw null;
                    }
                    Chat chat3 = (Chat) chatAdapter10.chats.get(index);
                    // z records whether anything changed, so g is called for the row only when
                    // something was actually updated.
                    boolean z = false;
                    CardInfo cardInfo = statusResp.getCardInfo();
                    String cardHolderName;
                    // A holder name is written only into the pay message; when the chat has no pay
                    // message, the update still counts as a change.
                    if (cardInfo != null && (cardHolderName = cardInfo.getCardHolderName()) != null) {
                        PayMessage payMessage5 = chat3.getPayMessage();
                        if (payMessage5 != null) {
                            payMessage5.setDestinationCardHolderName(cardHolderName);
                        }
                        z = true;
                    }
                    String message = statusResp.getMessage();
                    // A non-null message replaces both the chat text and the pay message's
                    // message.
                    if (message != null) {
                        chat3.setText(message);
                        PayMessage payMessage6 = chat3.getPayMessage();
                        if (payMessage6 != null) {
                            payMessage6.setMessage(message);
                        }
                        z = true;
                    }
                    if (z) {
                        ChatAdapter2 recyclerAdapter3 = cardToCardFragment.chatAdapter;
                        if (recyclerAdapter3 == null) {
                            cw0.n0("chatAdapter");
                            throw null;
                        }
                        recyclerAdapter3.g(index);
                    }
                }
                return unit;
            case 5:
                // Only an explicit TRUE proceeds; FALSE or null leave the pending OTP fields
                // untouched.
                if (cw0.h((Boolean) obj, Boolean.TRUE)) {
                    String str3 = cardToCardFragment.pendingOtpChatId;
                    Integer num = cardToCardFragment.pendingOtpPosition;
                    // A stored position of -1 counts as no position, so the map is not stamped and
                    // g is not called.
                    if (str3 != null && num != null && num.intValue() != -1) {
                        ChatAdapter2 chatAdapter11 = cardToCardFragment.chatAdapter;
                        if (chatAdapter11 == null) {
                            cw0.n0("chatAdapter");
                            throw null;
                        }
                        // The OTP map entry for the chat id is set to the current time, replacing
                        // any earlier stamp for the same id.
                        chatAdapter11.otpMap.put(str3, Long.valueOf(System.currentTimeMillis()));
                        ChatAdapter2 recyclerAdapter4 = cardToCardFragment.chatAdapter;
                        if (recyclerAdapter4 == null) {
                            cw0.n0("chatAdapter");
                            throw null;
                        }
                        recyclerAdapter4.g(num.intValue());
                    }
                    // Each TRUE resets the pending OTP state and the permission-requested flag,
                    // whether or not a row was stamped, and then the permission check runs again.
                    cardToCardFragment.pendingOtpChatId = null;
                    cardToCardFragment.pendingOtpPosition = null;
                    cardToCardFragment.getCardViewModel().smsPermissionRequested.setValue(Boolean.FALSE);
                    cardToCardFragment.checkSmsPermission();
                }
                return unit;
            case 6:
                List<? extends CardDto> cards = (List) obj;
                // An empty list carries no origin flag, so the open sheet decides: the source
                // sheet is checked first, then the destination sheet, and nothing happens if
                // neither is set.
                if (cards.isEmpty()) {
                    if (cardToCardFragment.sourceSheetAdapter != null) {
                        cardToCardFragment.setOriginCardsList(n30.a_4);
                        CardBottomSheetAdapter cardBottomSheetAdapter = cardToCardFragment.sourceSheetAdapter;
                        if (cardBottomSheetAdapter != null) {
                            cardBottomSheetAdapter.submitCards(cardToCardFragment.getOriginCardsList());
                        }
                        View view = cardToCardFragment.activeEmptyStateView;
                        if (view != null) {
                            view.setVisibility(0);
                        }
                    } else if (cardToCardFragment.destSheetAdapter != null) {
                        cardToCardFragment.setDestinationCardsList(n30.a_4);
                        CardBottomSheetAdapter cardBottomSheetAdapter2 = cardToCardFragment.destSheetAdapter;
                        if (cardBottomSheetAdapter2 != null) {
                            cardBottomSheetAdapter2.submitCards(cardToCardFragment.getDestinationCardsList());
                        }
                        View view2 = cardToCardFragment.activeEmptyStateView;
                        if (view2 != null) {
                            view2.setVisibility(0);
                        }
                    }
                } else if (((CardDto) dE.t0(cards)).isOrigin()) {
                    cardToCardFragment.setOriginCardsList(cards);
                    CardBottomSheetAdapter cardBottomSheetAdapter3 = cardToCardFragment.sourceSheetAdapter;
                    if (cardBottomSheetAdapter3 != null) {
                        cardBottomSheetAdapter3.submitCards(cardToCardFragment.getOriginCardsList());
                    }
                    View view3 = cardToCardFragment.activeEmptyStateView;
                    if (view3 != null) {
                        view3.setVisibility(8);
                    }
                } else {
                    cardToCardFragment.setDestinationCardsList(cards);
                    CardBottomSheetAdapter cardBottomSheetAdapter4 = cardToCardFragment.destSheetAdapter;
                    if (cardBottomSheetAdapter4 != null) {
                        cardBottomSheetAdapter4.submitCards(cardToCardFragment.getDestinationCardsList());
                    }
                    View view4 = cardToCardFragment.activeEmptyStateView;
                    if (view4 != null) {
                        view4.setVisibility(8);
                    }
                }
                return unit;
            // Reached for variant 7 and for any value outside 0 to 6; a null response is ignored.
            default:
                FinanceChatResponse response = (FinanceChatResponse) obj;
                if (response != null) {
                    // Converted with toUiChatModel and marked live before insertChat adds it.
                    Chat chat4 = cardToCardFragment.toUiChatModel(response, true);
                    chat4.setLiveMessage(true);
                    ChatAdapter2 chatAdapter12 = cardToCardFragment.chatAdapter;
                    if (chatAdapter12 == null) {
                        cw0.n0("chatAdapter");
                        throw null;
                    }
                    chatAdapter12.insertChat(chat4);
                    // When the response names a next message type, its string form is requested at
                    // once for the current session.
                    if (response.getNextMessageType() != null) {
                        PaymentViewModel2 cardViewModel2 = cardToCardFragment.getCardViewModel();
                        String messageType = response.getNextMessageType().toString();
                        cardViewModel2.requestNextMessage(cardToCardFragment.getViewModel().getCurrentSessionId(), messageType);
                    }
                    cardToCardFragment.getBinding().chatRecyclerView.post(cardToCardFragment::scrollToBottom);
                    // The pending next message is cleared after the chat is inserted and the
                    // scroll is posted.
                    cardToCardFragment.getCardViewModel().pendingNextMessage.setValue(null);
                }
                return unit;
        }
    }
}
