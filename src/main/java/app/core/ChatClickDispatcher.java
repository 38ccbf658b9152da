/*
 * Routes view clicks to one of eleven static ChatFragment handlers, chosen by the index given at
 * construction, so one listener class serves many chat controls. Each handler receives the
 * fragment and the clicked view.
 */
package app.core;

import android.view.View;

import com.ixnevia.zigap.ui.main.chat.ChatFragment;

public final class ChatClickDispatcher implements android.view.View.OnClickListener {


    public final ChatFragment fragment;
    /**
     * Values 0 to 9 select a specific handler. Any other value, including negative ones, goes to
     * onChatTextClick, so a wrong index fails quietly as a chat-text click.
     */
    public final int index;

    public ChatClickDispatcher(ChatFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                ChatFragment.onIgnoreMessageClick(fragment, view);
                break;
            case 1:
                ChatFragment.onNotificationBannerClick(fragment, view);
                break;
            case 2:
                ChatFragment.onNotificationBannerClick2(fragment, view);
                break;
            case 3:
                ChatFragment.onFileSearchClick(fragment, view);
                break;
            case 4:
                ChatFragment.onSendClick(fragment, view);
                break;
            case 5:
                ChatFragment.onEmptyStateDataClick(fragment, view);
                break;
            case 6:
                ChatFragment.onAddServiceTagClick(fragment, view);
                break;
            case 7:
                ChatFragment.onSuggestionsClick(fragment, view);
                break;
            case 8:
                ChatFragment.onAutoTtsClick(fragment, view);
                break;
            case 9:
                ChatFragment.onClearContextClick(fragment, view);
                break;
            default:
                ChatFragment.onChatTextClick(fragment, view);
                break;
        }
    }

}
