/*
 * Binds one chat message into a Compose view held in a list. It works out two flags: whether the
 * message is the latest in its adapter, and whether it ends a group of assistant messages that
 * share a client request id. It then sets the view's content to a ComposableAction wrapping
 * ChatUpdateTask with the holder, the chat and both flags. For ChatAdapter2 the neighbour compared
 * is the following item, and for ChatAdapter it is the preceding one.
 */
package app.core;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentActivity;

import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.ui.main.MainViewModel;

public final class ChatComposeHolder2 extends BaseViewHolder {
    public final VoicePlaybackAdapter adapter;
    public final ComposeView composeView;
    public final MainViewModel viewModel;

    public ChatComposeHolder2(ComposeView composeView, FragmentActivity requireActivity, MainViewModel mainViewModel, VoicePlaybackAdapter voicePlaybackAdapter) {
        super(composeView);
        Intrinsics.checkNotNullParameter(requireActivity, "requireActivity");
        Intrinsics.checkNotNullParameter(mainViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(voicePlaybackAdapter, "adapter");
        this.composeView = composeView;
        this.viewModel = mainViewModel;
        this.adapter = voicePlaybackAdapter;
    }

    /** bindChat under the name ChatAdapter2 calls. */
    public final void bind(Chat chat) {
        bindChat(chat);
    }

    public final void bindChat(Chat chat) {
        boolean isLatest;
        boolean isLastInGroup;
        Intrinsics.checkNotNullParameter(chat, "chat");
        String str = null;
        if (this.adapter instanceof ChatAdapter2) {
            ChatAdapter2 chatAdapter2 = (ChatAdapter2) this.adapter;
            Chat chat2 = (Chat) CollectionsKt.A0(chatAdapter2.chats);
            // Ids are compared with Intrinsics.areEqual, so a null pick from CollectionsKt.A0 only
            // matches a chat whose id is also null.
            isLatest = Intrinsics.areEqual(chat2 != null ? chat2.getId() : null, chat.getId());
            int indexOf = chatAdapter2.chats.indexOf(chat);
            // indexOf compares with equals. An absent chat (-1) and the last item are both treated
            // as ending the group.
            if (indexOf != -1 && indexOf < chatAdapter2.chats.size() - 1) {
                Chat chat3 = (Chat) chatAdapter2.chats.get(indexOf + 1);
                // A group ends when the next item has a different client request id or is not an
                // assistant message.
                isLastInGroup = !Intrinsics.areEqual(chat3.getClientRequestId(), chat.getClientRequestId()) || !chat3.isAssistant();
            } else {
                isLastInGroup = true;
            }
        } else if (this.adapter instanceof ChatAdapter) {
            ChatAdapter chatAdapter = (ChatAdapter) this.adapter;
            Chat chat4 = (Chat) CollectionsKt.u0(chatAdapter.chats);
            if (chat4 != null) {
                str = chat4.getId();
            }
            isLatest = Intrinsics.areEqual(str, chat.getId());
            int indexOf2 = chatAdapter.chats.indexOf(chat);
            // Index 0 and -1 (absent) have no preceding item, so they end the group.
            if (indexOf2 <= 0) {
                isLastInGroup = true;
            } else {
                Chat chat5 = (Chat) chatAdapter.chats.get(indexOf2 - 1);
                isLastInGroup = !Intrinsics.areEqual(chat5.getClientRequestId(), chat.getClientRequestId()) || !chat5.isAssistant();
            }
        } else {
            // Other adapter types get fixed flags: never latest, always ending a group.
            isLatest = false;
            isLastInGroup = true;
        }
        // Replaces whatever content the recycled view showed for a previous chat.
        this.composeView.setContent(new ComposableAction(668400859, true, new ChatUpdateTask(this, chat, isLatest, isLastInGroup, 0)));
    }
}
