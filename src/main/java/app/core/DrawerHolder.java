package app.core;

/**
 * R8's shared holder of three objects, as the call-to-action row (BotMessageViewHolder) keeps its
 * views in it: first its text, second its time label, third its download button. kind tells the
 * users of the shared class apart.
 */
public final class DrawerHolder {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    // As a click's holder (ActionRunnable case 3): the listener, the clicked item and its view.
    public final Object listener;
    public final Object item;
    public final Object view;

    // As the support screen's binding (SupportFragment2): its back, messenger and call buttons.
    public final android.view.View btnBack;
    public final android.view.View btnBaleMessage;
    public final android.view.View btnDirectCall;

    public DrawerHolder(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
        this.listener = first;
        this.item = second;
        this.view = third;
        this.btnBack = null;
        this.btnBaleMessage = null;
        this.btnDirectCall = null;
    }

    public DrawerHolder(android.view.View root, android.view.View btnBack, android.view.View btnBaleMessage, android.view.View btnDirectCall) {
        this.first = this.listener = root;
        this.second = this.item = btnBack;
        this.third = this.view = btnBaleMessage;
        this.kind = 0;
        this.btnBack = btnBack;
        this.btnBaleMessage = btnBaleMessage;
        this.btnDirectCall = btnDirectCall;
    }

    /** Hands a message on to the holder's listener with its channel and permit (DispatchFunction case 18). */
    public static Object dispatch(DrawerHolder holder, Object message, ReceiverSpec channel, ReceiverSpec permit) {
        return ((kotlin.jvm.functions.Function3) holder.listener).invoke(message, channel, permit);
    }
}
