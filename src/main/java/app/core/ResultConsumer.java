/*
 * Consumer that casts its argument to PlayerEventListener and passes the stored target to onEvent.
 * Kind 0 and every other kind make the same call.
 */
package app.core;

public final class ResultConsumer implements Consumer2 {
    public final int kind;
    public final Target target;

    public ResultConsumer(Target target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.kind;
        PlayerEventListener listener = (PlayerEventListener) obj;
        switch (kind) {
            case 0:
                listener.onEvent(target);
                return;
            default:
                listener.onEvent(target);
                return;
        }
    }
}
