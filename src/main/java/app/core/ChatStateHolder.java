/*
 * View holder whose Compose content is driven by four observable state values that updateChat
 * rewrites for each bound chat. The constructor creates these states with a null chat and three
 * false flags, sets a composition strategy and installs content built from ChatContentLambda and
 * this holder. updateChat derives the flags from the adapter's type and fields and from
 * VoicePlayer.playing.
 */
package app.core;

import app.core.Kr;
import app.core.On2;
import app.core.TG;
import app.core.Vc1;
import app.core.dE;
import app.core.pm0;

import com.ixnevia.zigap.model.chat.Chat;

import kotlin.jvm.internal.Intrinsics;

public final class ChatStateHolder extends BaseViewHolder {

    public final VoicePlaybackAdapter adapter;
    public final Vc1 chatState;
    public final Vc1 selectedState;
    public final Vc1 highlightedState;
    public final Vc1 visibleState;

    public ChatStateHolder(SafeComposeView composeView, VoicePlaybackAdapter adapter) {
        super(composeView);

        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;

        pm0 policy = pm0.r;
        this.chatState = On2.Z(null, policy);
        Boolean initial = Boolean.FALSE;
        this.selectedState = On2.Z(initial, policy);
        this.highlightedState = On2.Z(initial, policy);
        this.visibleState = On2.Z(initial, policy);

        composeView.setViewCompositionStrategy(Kr.o0);

        composeView.setContent(new TG(-1046524058, true, new ChatContentLambda(this, 1)
        ));
    }

    public final void updateChat(Chat chat, boolean isSelected) {
        Intrinsics.checkNotNullParameter(chat, "chat");

        this.chatState.setValue(chat);

        VoicePlaybackAdapter adapter = this.adapter;
        boolean isChatAdapter = adapter instanceof ChatAdapter2;

        // This is true when ChatAdapter2.voicePlaying or ChatAdapter.waitingForVoice is set and
        // pendingChatId equals this chat's id, with two null ids counting as equal.
        boolean highlightedValue = isChatAdapter
                ? ((ChatAdapter2) adapter).voicePlaying && Intrinsics.areEqual(adapter.pendingChatId, chat.getId())
                : adapter instanceof ChatAdapter && ((ChatAdapter) adapter).waitingForVoice && Intrinsics.areEqual(adapter.pendingChatId, chat.getId());

        boolean selectedValue;
        // This compares this chat's id with the chat that dE.A0 gives for chatList, or that dE.u0
        // gives for selectedChats; a null result matches only a chat whose id is null.
        if (isChatAdapter) {
            Chat edgeChat = (Chat) dE.A0(((ChatAdapter2) adapter).chatList);
            selectedValue = Intrinsics.areEqual(edgeChat != null ? edgeChat.getId() : null, chat.getId());
        } else if (adapter instanceof ChatAdapter) {
            Chat edgeChat = (Chat) dE.u0(((ChatAdapter) adapter).selectedChats);
            selectedValue = Intrinsics.areEqual(edgeChat != null ? edgeChat.getId() : null, chat.getId());
        } else {
            selectedValue = false;
        }

        // selectedState receives the voice check and highlightedState the id match.
        selectedState.setValue(highlightedValue);
        highlightedState.setValue(selectedValue);

        boolean playing = VoicePlayer.playing;
        boolean hasMore = isChatAdapter && ((ChatAdapter2) adapter).hasMore;

        // This is true while VoicePlayer.playing is set, or for a ChatAdapter2 whose hasMore is
        // set.
        visibleState.setValue(playing || hasMore);
    }

}
