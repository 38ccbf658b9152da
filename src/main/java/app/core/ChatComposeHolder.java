/*
 * View holder that renders one Chat through Compose. bindChat works out two flags from the owning
 * adapter's chat list: whether this chat is the latest one, and whether it ends a run of messages
 * that share a client request id. It hands both flags, together with the chat, to a ChatUpdateTask
 * that becomes the ComposeView content.
 */
package app.core;

import androidx.compose.ui.platform.ComposeView;

import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.ui.main.MainViewModel;

public final class ChatComposeHolder extends BaseViewHolder {
    public final ComposeView composeView;
    public final VoicePlaybackAdapter adapter;
    public final MainViewModel viewModel;

    public ChatComposeHolder(
            ComposeView composeView,
            androidx.fragment.app.FragmentActivity requireActivity,
            MainViewModel viewModel,
            ChatCallbacks listener,
            VoicePlaybackAdapter adapter) {
        super(composeView);
        RuntimeChecks.checkNotNullParameter(requireActivity, "requireActivity");
        RuntimeChecks.checkNotNullParameter(viewModel, "viewModel");
        RuntimeChecks.checkNotNullParameter(listener, "listener");
        RuntimeChecks.checkNotNullParameter(adapter, "adapter");
        this.composeView = composeView;
        this.viewModel = viewModel;
        this.adapter = adapter;
    }

    /** bindChat under the name ChatAdapter2 calls. */
    public final void bind(Chat chat) {
        bindChat(chat);
    }

    public final void bindChat(Chat chat) {
        RuntimeChecks.checkNotNullParameter(chat, "chat");
        VoicePlaybackAdapter currentAdapter = this.adapter;
        boolean isLatest;
        // Which end of the list counts as latest depends on the adapter type: the last chat for
        // ChatAdapter2 and the first for ChatAdapter, while any other adapter never marks a chat
        // as latest. An empty list yields a null id, which matches only a chat whose own id is
        // null.
        if (currentAdapter instanceof ChatAdapter2) {
            Chat latestChat = (Chat) ListUtils.lastOrNull(((ChatAdapter2) currentAdapter).chats);
            isLatest = RuntimeChecks.areEqual(latestChat != null ? latestChat.getId() : null, chat.getId());
        } else if (currentAdapter instanceof ChatAdapter) {
            Chat latestChat = (Chat) ListUtils.firstOrNull(((ChatAdapter) currentAdapter).chats);
            isLatest = RuntimeChecks.areEqual(latestChat != null ? latestChat.getId() : null, chat.getId());
        } else {
            isLatest = false;
        }
        // The flag starts true, so a chat missing from the list (indexOf gives -1), a chat at the
        // boundary of the list, or an adapter of another type counts as ending its group.
        boolean isLastInClientRequestGroup = true;
        if (currentAdapter instanceof ChatAdapter2) {
            ChatAdapter2 chatAdapter2 = (ChatAdapter2) currentAdapter;
            int index = chatAdapter2.chats.indexOf(chat);
            if (index == -1 || index >= chatAdapter2.chats.size() - 1) {
                isLastInClientRequestGroup = true;
            } else {
                Chat nextChat = (Chat) chatAdapter2.chats.get(index + 1);
                // False only when the following chat has the same client request id and is an
                // assistant message. For example, binding a user chat at index 0 that has an
                // assistant reply for the same request at index 1 yields false.
                isLastInClientRequestGroup = !(RuntimeChecks.areEqual(nextChat.getClientRequestId(), chat.getClientRequestId()) && nextChat.isAssistant());
            }
        } else if (currentAdapter instanceof ChatAdapter) {
            ChatAdapter chatAdapter = (ChatAdapter) currentAdapter;
            int index = chatAdapter.chats.indexOf(chat);
            // ChatAdapter applies the same shared-id and assistant test to the neighbour at index
            // - 1 instead of index + 1; index 0 keeps the default true.
            if (index > 0) {
                Chat previousChat = (Chat) chatAdapter.chats.get(index - 1);
                isLastInClientRequestGroup = !(RuntimeChecks.areEqual(previousChat.getClientRequestId(), chat.getClientRequestId()) && previousChat.isAssistant());
            }
        }
        // Each bind replaces the whole Compose content, so a recycled holder shows only the chat
        // most recently passed in.
        ChatUpdateTask chatUpdateTask = new ChatUpdateTask(this, chat, isLatest, isLastInClientRequestGroup, 2);
        ComposableAction composableAction = new ComposableAction(-1191119356, true, chatUpdateTask);
        this.composeView.setContent(composableAction);
    }
}
