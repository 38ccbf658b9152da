package app.core;

import androidx.compose.ui.platform.ComposeView;

import java.util.List;

import kotlin.jvm.functions.Function1;
import app.core.cw0;
import app.core.dE;

import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.ui.main.MainViewModel;
import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel;

/**
 * Binds one Chat into a ComposeView row of a chat list. The constructor stores the bars, menu
 * state, view models and owning adapter. bindChat compares the chat with its neighbours in the
 * adapter's list, which may be a ChatAdapter2 or a ChatAdapter. It then replaces the view's
 * Compose content with a ChatUpdateTask carrying the chat and two flags, so each call to bind or
 * bindChat sets the content anew.
 */
public final class ChatComposeHolder3 extends BaseViewHolder
{
    public final kotlin.jvm.functions.Function1 topBar;
    public final kotlin.jvm.functions.Function1 bottomBar;
    public final kotlin.jvm.functions.Function0 inputBar;
    public final kotlin.jvm.functions.Function1 menuState;
    public final MainViewModel viewModel;
    public final SavedMusicViewModel savedMusicViewModel;
    public final MusicPlayerViewModel playerViewModel;
    public final VoicePlaybackAdapter adapter;
    public final ComposeView composeView;

    public ChatComposeHolder3(final ComposeView composeView, final kotlin.jvm.functions.Function1 topBar, final kotlin.jvm.functions.Function1 bottomBar, final kotlin.jvm.functions.Function0 inputBar, final kotlin.jvm.functions.Function1 menuState, final MainViewModel viewModel, final SavedMusicViewModel savedMusicViewModel, final MusicPlayerViewModel playerViewModel, final androidx.fragment.app.Fragment chatFragment, final VoicePlaybackAdapter adapter) {
        super(composeView);
        cw0.w(viewModel, "viewModel");
        cw0.w(savedMusicViewModel, "savedMusicViewModel");
        cw0.w(playerViewModel, "playerViewModel");
        cw0.w(chatFragment, "chatFragment");
        cw0.w(adapter, "adapter");
        this.composeView = composeView;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.inputBar = inputBar;
        this.menuState = menuState;
        this.viewModel = viewModel;
        this.savedMusicViewModel = savedMusicViewModel;
        this.playerViewModel = playerViewModel;
        this.adapter = adapter;
    }

    /** bindChat under the name ChatAdapter2 calls. */
    public final void bind(Chat chat) {
        bindChat(chat);
    }

    public final void bindChat(final Chat chat) {
        // The first flag is whether this chat's id matches the id of the element that dE.A0 picks
        // from a ChatAdapter2 list, or that dE.u0 picks from a ChatAdapter list. A null pick
        // compares a null id, and any other adapter gives false.
        cw0.w(chat, "chat");
        final VoicePlaybackAdapter adapter = this.adapter;
        final boolean b = adapter instanceof ChatAdapter2;
        final boolean b2 = false;
        String s = null;
        boolean b3;
        if (b) {
            final Chat chat2 = (Chat) dE.A0(((ChatAdapter2) adapter).chats);
            if (chat2 != null) {
                s = chat2.getId();
            }
            b3 = cw0.h(s, chat.getId());
        }
        else if (adapter instanceof ChatAdapter) {
            final List chats = ((ChatAdapter) adapter).chats;
            final Chat chat3 = (Chat) dE.u0(chats);
            String id;
            if (chat3 != null) {
                id = chat3.getId();
            }
            else {
                id = null;
            }
            b3 = cw0.h(id, chat.getId());
        }
        else {
            b3 = false;
        }
        // Whether this chat is not followed by an assistant reply to the same request.
        boolean b4;
        if (b) {
            final List chats2 = ((ChatAdapter2) adapter).chats;
            // indexOf relies on Chat equality; a chat missing from the list, or the last one,
            // counts as having no reply after it.
            final int index = chats2.indexOf(chat);
            if (index == -1 || index >= chats2.size() - 1) {
                b4 = true;
            }
            else {
                final Chat chat4 = (Chat) chats2.get(index + 1);
                if (!cw0.h(chat4.getClientRequestId(), chat.getClientRequestId()) || !chat4.isAssistant()) {
                    b4 = true;
                }
                else {
                    b4 = b2;
                }
            }
        }
        else if (adapter instanceof ChatAdapter) {
            final List chats3 = ((ChatAdapter) adapter).chats;
            // A ChatAdapter list is checked against the previous element instead of the next, so
            // index 0 and a missing chat both give true.
            final int index2 = chats3.indexOf(chat);
            if (index2 > 0) {
                final Chat chat5 = (Chat) chats3.get(index2 - 1);
                if (!cw0.h(chat5.getClientRequestId(), chat.getClientRequestId()) || !chat5.isAssistant()) {
                    b4 = true;
                }
                else {
                    b4 = b2;
                }
            }
            else {
                b4 = true;
            }
        }
        else {
            b4 = true;
        }
        // The fixed key and true go to ComposableAction together with the task, which receives
        // this holder, the chat and both flags.
        this.composeView.setContent(new ComposableAction(-1140086032, true, new ChatUpdateTask(this, chat, b3, b4, 1)));
    }
}
