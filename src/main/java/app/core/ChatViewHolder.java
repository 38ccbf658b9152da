/*
 * Binds a chat row drawn with Compose. The holder keeps three observable states, the chat, whether
 * it is selected and whether it is active, and bind refreshes all three. The content is set once
 * in the constructor. Both flags come from the owning adapter's voice playback fields and its
 * chats list.
 */
package app.core;

import com.ixnevia.zigap.model.chat.Chat;

import app.core.dE;
import kotlin.jvm.internal.Intrinsics;

public final class ChatViewHolder extends BaseViewHolder {
    public final VoicePlaybackAdapter adapter;
    /**
     * Null until the first bind; the two flags below start false.
     */
    public final AnimationState chatState = AnimationBuilder2.stateOf(null, StatePolicy.INSTANCE);
    public final AnimationState isActiveState = AnimationBuilder2.stateOf(Boolean.FALSE, StatePolicy.INSTANCE);
    public final AnimationState isSelectedState = AnimationBuilder2.stateOf(Boolean.FALSE, StatePolicy.INSTANCE);

    public ChatViewHolder(SafeComposeView safeComposeView, VoicePlaybackAdapter voicePlaybackAdapter) {
        super(safeComposeView);
        Intrinsics.checkNotNullParameter(voicePlaybackAdapter, "adapter");
        this.adapter = voicePlaybackAdapter;
        // The composition strategy and content are set once here, so rebinding only changes state
        // values and does not replace the composition.
        safeComposeView.setViewCompositionStrategy(AlignmentHorizontal.defaultStrategy);
        Object composeContentLambda = ChatRowListenersKt.ComposeContentLambda(5, this);
        safeComposeView.setContent(new ComposableAction(395985990, true, composeContentLambda));
    }

    public final void bind(Chat chat, boolean force) {
        Intrinsics.checkNotNullParameter(chat, "chat");
        this.chatState.setValue(chat);
        VoicePlaybackAdapter voicePlaybackAdapter = this.adapter;
        boolean isChatAdapter2 = voicePlaybackAdapter instanceof ChatAdapter2;
        boolean selected = true;
        boolean active = false;
        // selected is true only when the adapter is a ChatAdapter2 with voicePlaying set, or a
        // ChatAdapter with waitingForVoice set, and in either case pendingChatId equals this
        // chat's id. Any other adapter type gives false.
        if (isChatAdapter2
                ? !((ChatAdapter2) voicePlaybackAdapter).voicePlaying || !Intrinsics.areEqual(voicePlaybackAdapter.pendingChatId, chat.getId())
                : !(voicePlaybackAdapter instanceof ChatAdapter) || !((ChatAdapter) voicePlaybackAdapter).waitingForVoice
                        || !Intrinsics.areEqual(voicePlaybackAdapter.pendingChatId, chat.getId())) {
            selected = false;
        }
        // active compares this chat's id with the id of the entry that dE.A0 or dE.u0 returns from
        // the adapter's chats. A null entry counts as a null id, so it matches only a chat whose
        // id is null.
        if (isChatAdapter2) {
            Chat referenceChat = (Chat) dE.A0(((ChatAdapter2) voicePlaybackAdapter).chats);
            active = Intrinsics.areEqual(referenceChat != null ? referenceChat.getId() : null, chat.getId());
        } else if (voicePlaybackAdapter instanceof ChatAdapter) {
            Chat referenceChat = (Chat) dE.u0(((ChatAdapter) voicePlaybackAdapter).chats);
            active = Intrinsics.areEqual(referenceChat != null ? referenceChat.getId() : null, chat.getId());
        }
        this.isSelectedState.setValue(Boolean.valueOf(selected));
        this.isActiveState.setValue(Boolean.valueOf(active));
    }
}
