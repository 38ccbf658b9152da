/*
 * Forwards a dispatch to the target's writer and picks flush, commit or discard by the kind fixed
 * at construction.
 */
package app.core;

public final class ActionDispatcher4 implements ActionDispatcher {
    public final int kind;

    public ActionDispatcher4(int kind) {
        this.kind = kind;
    }

    @Override
    public final void dispatch(ActionTarget actionTarget) {
        switch (this.kind) {
            case 0:
                actionTarget.writer.flush();
                return;
            case 1:
                actionTarget.writer.commit();
                return;
            // Any kind other than 0 or 1, negatives included, discards.
            default:
                actionTarget.writer.discard();
                return;
        }
    }
}
