/*
 * Ties a panel's visibility to an animation's lifecycle through the owner it holds; each instance
 * acts on only one edge, so showing and then hiding a panel takes two listeners with different
 * modes.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

// One generic adapter class; `mode` selects the behaviour:
//   mode 0 -> onAnimationStart  : show `owner.panel`
//   mode 1 -> onAnimationEnd    : hide `owner.panel`
public final class AnimatorStateListener extends AnimatorListenerAdapter {
    public final int mode;
    public final AnimationOwner owner;

    public AnimatorStateListener(AnimationOwner owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Any mode other than 0, including 1, falls through to the adapter's empty start handler,
        // so a hide-mode listener leaves the panel alone when the animation begins.
        switch (mode) {
            case 0:
                owner.panel.setVisible(true);
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Modes other than 1 do nothing at the end, so a show-mode listener never hides the panel
        // again.
        switch (mode) {
            case 1:
                owner.panel.setVisible(false);
                return;
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }
}
