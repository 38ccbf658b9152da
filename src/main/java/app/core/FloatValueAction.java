/*
 * Carries a kind and a float and applies the float to a player or a listener. The no-argument
 * constructor gives kind 1 with a value of one third.
 */
package app.core;

public final class FloatValueAction implements Action, Callback {
    public final int kind;
    public final float value;

    public FloatValueAction(int i, float f) {
        this.kind = i;
        this.value = f;
    }

    public FloatValueAction() {
        this.kind = 1;
        this.value = 0.33333334f;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.kind;
        PlayerControl player = (PlayerControl) obj;
        switch (i) {
            // Kind 3 sets the level and any other kind sets the ratio, so the default kind 1 sets
            // the ratio to 0.33333334.
            case 3:
                player.setLevel(this.value);
                return;
            default:
                player.setRatio(this.value);
                return;
        }
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        PlayerEventListener playerEventListener = (PlayerEventListener) obj;
        switch (i) {
            // The kind makes no difference here; both branches pass the value to onValueChanged.
            case 0:
                playerEventListener.onValueChanged(this.value);
                return;
            default:
                playerEventListener.onValueChanged(this.value);
                return;
        }
    }
}
