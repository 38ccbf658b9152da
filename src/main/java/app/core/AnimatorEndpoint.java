/*
 * Forwards animator start or end events to the vn callbacks held by a Y00 owner, with mode
 * choosing which event does so. In mode 0, a start event calls b(owner) on each vn in owner.f. In
 * mode 1, an end event calls Y00.a(owner) and then a(owner) on each vn. Callbacks are skipped when
 * owner.f is null or owner.g is true, and any other mode and event pair only runs the empty base
 * handler.
 */
package app.core;

import app.core.Y00;
import app.core.vn;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimatorEndpoint extends AnimatorListenerAdapter {
    public final int mode;

    public final Y00 owner;

    public AnimatorEndpoint(Y00 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 1:
                super.onAnimationEnd(animator);
                Y00 target = this.owner;
                // This runs even when the callback list is null or g is set, and it always runs
                // before any callback sees the owner.
                Y00.a(target);
                ArrayList callbacks = target.f;
                if (callbacks != null && !target.g) {
                    Iterator it = callbacks.iterator();
                    while (it.hasNext()) {
                        ((vn) it.next()).a(target);
                    }
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                super.onAnimationStart(animator);
                Y00 target = this.owner;
                ArrayList callbacks = target.f;
                if (callbacks != null && !target.g) {
                    Iterator it = callbacks.iterator();
                    while (it.hasNext()) {
                        ((vn) it.next()).b(target);
                    }
                    return;
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
