package app.core;

/**
 * The chat screen's binding as the chat's grab-bags name it (DeferredAction2): ChatFragmentBinding
 * extends it. Its message list is the chat's list view.
 */
public abstract class ChatBinding {
    public final ChatListView messageList;

    protected ChatBinding(ChatListView messageList) {
        this.messageList = messageList;
    }
}
