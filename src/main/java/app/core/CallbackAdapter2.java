/*
 * Forwards show and hide callbacks to one of three holder types, chosen by the kind code given at
 * construction. Kind 0 marks an item visible or hidden in its host owner's tracker, kind 1 resumes
 * or pauses a session, and any other value switches a toggle's target on or off. The target must
 * be the class its kind expects, or the casts in both callbacks throw ClassCastException.
 */
package app.core;

public final class CallbackAdapter2 extends BaseStyle {
    public final int kind;
    public final Holder target;

    public CallbackAdapter2(Holder holder, int i) {
        super(3);
        this.kind = i;
        this.target = holder;
    }

    @Override
    public final void onShown() {
        int i = this.kind;
        Holder holder = this.target;
        switch (i) {
            case 0:
                ItemHolder itemHolder = (ItemHolder) holder;
                ((HostComponent) itemHolder.parent.host).owner.tracker.setVisible(itemHolder, true);
                break;
            case 1:
                ((SessionHolder) holder).resume();
                break;
            default:
                ((ToggleHolder) holder).target.setActive(true);
                break;
        }
    }

    @Override
    public final void onHidden() {
        int i = this.kind;
        Holder holder = this.target;
        switch (i) {
            case 0:
                ItemHolder itemHolder = (ItemHolder) holder;
                ((HostComponent) itemHolder.parent.host).owner.tracker.setVisible(itemHolder, false);
                break;
            case 1:
                SessionHolder sessionHolder = (SessionHolder) holder;
                // Hiding a session that has already been closed does nothing, so pause is never
                // sent after close.
                if (!sessionHolder.closed.get()) {
                    sessionHolder.pause();
                }
                break;
            default:
                ((ToggleHolder) holder).target.setActive(false);
                break;
        }
    }
}
