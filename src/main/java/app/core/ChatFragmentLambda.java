/*
 * Acts as a two-argument callback for ChatFragment, with kind choosing one of seven behaviors.
 * Kinds 0 to 4 handle user actions: resending the user message before a given chat entry, acting
 * on a chosen charge cart, sending a picked question and clearing the related ones, clearing
 * history on a fragment result, and opening the image editor. Kind 5 composes an ad player from
 * the player view model's ad state. Any other kind composes the music player bar and sheet. Kinds
 * 1 and 2 change fragment state such as the adapter's chats and isChargeDialogShowing.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.Toast;

import com.ixnevia.zigap.model.ads.AdInfo;
import com.ixnevia.zigap.model.charge.ChargeCart;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.link.Link;
import com.ixnevia.zigap.model.music.PlayerUiState;
import com.ixnevia.zigap.ui.main.chat.ChatFragment;
import com.ixnevia.zigap.ui.main.chat.ImageEditorActivity;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Lambda;
import unnamed.FilterStateUpdater;

public final class ChatFragmentLambda extends Lambda implements TwoArgFunction {
    /**
     * Chooses the branch in invoke; it is fixed at construction.
     */
    public final int kind;
    public final ChatFragment fragment;

    public ChatFragmentLambda(ChatFragment chatFragment, int i) {
        super(2);
        this.kind = i;
        this.fragment = chatFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TaskHandle job;
        switch (this.kind) {
            case 0: {
                Chat chat = (Chat) obj;
                Checks.checkParameter(chat, "chat");
                ChatFragment chatFragment0 = this.fragment;
                // A chat missing from the list gives -1, and one at index 0 has no predecessor;
                // both cases do nothing, not even a toast.
                int indexOf = chatFragment0.getChatAdapter().chats.indexOf(chat);
                if (indexOf > 0) {
                    // For a chat at index 3 this looks up the entry at index 2.
                    indexOf--;
                    Chat previousChat = (Chat) ListUtils.getOrNull(indexOf, chatFragment0.getChatAdapter().chats);
                    if (previousChat != null && !previousChat.isAssistant()) {
                        String previousText = previousChat.getText();
                        // The text is resent only when it is non-empty and getChatIsAvailable is
                        // true; otherwise the same short toast as the assistant case is shown.
                        if (previousText != null && previousText.length() != 0 && chatFragment0.getChatIsAvailable()) {
                            String question = previousChat.getText();
                            // getText is read a second time, so this check guards that value
                            // before sendChatClick.
                            Checks.checkNotNull(question);
                            chatFragment0.sendChatClick(question);
                        } else {
                            Toast.makeText(chatFragment0.requireContext(),
                                    "\u0645\u062a\u0646 \u0627\u0635\u0644\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",
                                    0).show();
                        }
                    } else {
                        // Reached when the previous entry is null or an assistant message; 0 is
                        // Toast.LENGTH_SHORT.
                        Toast.makeText(chatFragment0.requireContext(),
                                "\u0645\u062a\u0646 \u0627\u0635\u0644\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",
                                0).show();
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ChargeCart chargeCart = (ChargeCart) obj;
                Chat chat2 = (Chat) obj2;
                Checks.checkParameter(chargeCart, "chargeCart");
                Checks.checkParameter(chat2, "<anonymous parameter 1>");
                // areEqual with TRUE treats a null isTransportation as false, so such carts take
                // the order path.
                if (Checks.areEqual(chargeCart.isTransportation(), Boolean.TRUE)) {
                    // Transportation carts only request the operators list; no order is created on
                    // this path.
                    this.fragment.getChargeViewModel().getOperatorsList();
                } else {
                    this.fragment.closeKeyboard();
                    List<Link> link = chargeCart.getLink();
                    if (link != null && !link.isEmpty()) {
                        // Only the first link is used; a null or empty list, null link or href skips the order.
                        Link link2 = link.get(0);
                        if (link2 != null) {
                            String href = link2.getHref();
                            if (href != null) {
                                this.fragment.getChargeViewModel().chargeCreateOrder(href);
                            }
                        }
                    }
                }
                // Both paths then cancel the shared userInteractedJob if it is set, close the
                // keyboard and clear isChargeDialogShowing, so the dialog flag resets even when no
                // order was placed.
                ChatFragment.Companion.getClass();
                job = ChatFragment.userInteractedJob;
                if (job != null) {
                    job.cancel(null);
                }
                this.fragment.closeKeyboard();
                this.fragment.isChargeDialogShowing = false;
                return UnitValue.INSTANCE;
            }
            case 2: {
                Chat chat3 = (Chat) obj;
                Checks.checkParameter(chat3, "chat");
                String text = chat3.getText();
                ChatFragment chatFragment = this.fragment;
                // A null text skips sending, but the related questions are still removed and the
                // list refreshed.
                if (text != null) {
                    chatFragment.sendChatClick(text);
                }
                // removeAll takes out every entry equal to one in relatedQuestionList before
                // refresh redraws the adapter.
                chatFragment.getChatAdapter().chats.removeAll((Collection) chatFragment.relatedQuestionList());
                chatFragment.getChatAdapter().refresh();
                // Scrolling to the bottom happens only while pending has items.
                if (!chatFragment.getChatAdapter().pending.isEmpty()) {
                    chatFragment.getChatAdapter().scrollToBottom();
                }
                chatFragment.updateChatVisibility();
                return UnitValue.INSTANCE;
            }
            case 3: {
                String str = (String) obj;
                BaseBundle bundle = (Bundle) obj2;
                Checks.checkParameter(str, "<anonymous parameter 0>");
                Checks.checkParameter(bundle, "bundle");
                // getBoolean returns false when is_cleared is absent, so only a result that sets
                // it to true clears the history.
                if (bundle.getBoolean("is_cleared")) {
                    this.fragment.clearHistory();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                String str2 = (String) obj;
                String str3 = (String) obj2;
                Checks.checkParameter(str2, "url");
                Checks.checkParameter(str3, "id");
                ChatFragment chatFragment2 = this.fragment;
                Intent intent = new Intent(chatFragment2.requireContext(), (Class<?>) ImageEditorActivity.class);
                intent.putExtra("extra_uri", str2);
                intent.putExtra("extra_id", str3);
                // The editor receives the image URL under extra_uri and its id under extra_id; its
                // result comes back through editImageLauncher.
                chatFragment2.editImageLauncher.launch(intent);
                return UnitValue.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                // When the change flags masked by 11 equal 2 while skipping, the last output is
                // reused, as in the other composable kinds.
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ChatFragment chatFragment3 = this.fragment;
                    AdInfo value = (AdInfo) LazyFactory.collectAsState(chatFragment3.getPlayerViewModel().adInfoState, composer).getValue();
                    // Nothing is drawn while adInfoState holds null; ChatFragmentAction kinds 6
                    // and 7 are passed as the player's two callbacks.
                    if (value != null) {
                        UiHelpers.adPlayer(value.getMediaUrl(), value.getAdType(), value.getCoverImageUrl(),
                                value.getAdPlayPercentage(), value.getAdTitle(), value.getDurationSeconds(),
                                value.getDescription(), value.getClickThroughUrl(), new ChatFragmentAction(chatFragment3, 6),
                                new ChatFragmentAction(chatFragment3, 7), composer, 0, 0);
                    }
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue() & 11;
                UnitValue unit = UnitValue.INSTANCE;
                if (intValue2 == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return unit;
                    }
                }
                ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                composerImpl3.startReplaceableGroup(631531127);
                Object rememberedValue = composerImpl3.rememberedValue();
                EmptyMarker empty = ComposerValues.EMPTY;
                // A Boolean state starting at false is created once and kept across
                // recompositions; it decides below whether the player sheet is shown.
                if (rememberedValue == empty) {
                    rememberedValue = LazyFactory.mutableStateOf(Boolean.FALSE, DefaultSerializer.POLICY);
                    composerImpl3.updateRememberedValue(rememberedValue);
                }
                MutableValue mutableState = (MutableValue) rememberedValue;
                composerImpl3.endReplaceGroup();
                ChatFragment chatFragment4 = this.fragment;
                ValueHolder2 playerState = LazyFactory.collectAsState(chatFragment4.getPlayerViewModel().playerState, composerImpl3);
                ValueHolder2 expandedState = LazyFactory.collectAsState(chatFragment4.getPlayerViewModel().expandedState, composerImpl3);
                Boolean value2 = (Boolean) expandedState.getValue();
                // Keyed by the expanded value, this effect restarts each time that value changes;
                // the next one, keyed by unit, starts once each time this block enters
                // composition.
                SideEffects.launchedEffect(composerImpl3, new AndroidDispatchersHelper2(chatFragment4, expandedState, null), value2);
                SideEffects.launchedEffect(composerImpl3, new PlayerVisibilityEffect(chatFragment4, mutableState, null), unit);
                ChatBinding chatBinding = chatFragment4.binding;
                if (chatBinding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // The playerView is shown with 0 (View.VISIBLE) only while a player state exists
                // and hidden with 8 (View.GONE) otherwise, set each time this block runs.
                int visibility = (PlayerUiState) playerState.getValue() != null ? 0 : 8;
                chatBinding.playerView.setVisibility(visibility);
                composerImpl3.startReplaceableGroup(631552987);
                if ((PlayerUiState) playerState.getValue() != null) {
                    MusicPlayerViewModel playerViewModel = chatFragment4.getPlayerViewModel();
                    composerImpl3.startReplaceableGroup(631557152);
                    // The FilterStateUpdater over the sheet state is built once and reused, so
                    // playerBar gets the same callback object on each pass.
                    Object rememberedValue2 = composerImpl3.rememberedValue();
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new FilterStateUpdater(mutableState, 4);
                        composerImpl3.updateRememberedValue(rememberedValue2);
                    }
                    NoArgFunction function0 = (NoArgFunction) rememberedValue2;
                    composerImpl3.endReplaceGroup();
                    LazyFactory.playerBar(playerViewModel, function0, new ChatFragmentAction(chatFragment4, 8), new ChatFragmentAction(chatFragment4, 9), composerImpl3, 56);
                }
                composerImpl3.endReplaceGroup();
                // The sheet appears only once the remembered state is true; DispatchLambda3 kind
                // 13 receives that state along with the fragment.
                if ((Boolean) mutableState.getValue()) {
                    ChatActionHandler chatActionHandler = new ChatActionHandler(chatFragment4, 16);
                    ChatActionHandler chatActionHandler2 = new ChatActionHandler(chatFragment4, 17);
                    AppGlobalState.playerSheet(chatFragment4.getPlayerViewModel(), new DispatchLambda3(chatFragment4, 13, mutableState), chatActionHandler, chatActionHandler2, composerImpl3, 8);
                }
                return unit;
            }
        }
    }
}
