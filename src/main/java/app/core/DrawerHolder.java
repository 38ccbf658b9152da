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

    public DrawerHolder(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
