/*
 * Keeps a view visually in place while window insets animate. onPrepare records its screen y.
 * onStart measures how far the new layout moved it and offsets it back through translationY.
 * onProgress blends that offset toward 0 by the IME animation's fraction through MathUtils.lerp,
 * and onEnd clears it.
 */
package app.core;

import android.view.View;

import java.util.Iterator;
import java.util.List;

public final class TranslationInsetsCallback extends InsetsAnimationCallback {
    public final int[] location = new int[2];
    public int startY;
    public final View view;
    public int translationY;

    public TranslationInsetsCallback(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final void onPrepare(AnimationCompat animationCompat) {
        // Records the screen y before the insets change the layout.
        this.view.getLocationOnScreen(this.location);
        this.startY = this.location[1];
    }

    @Override
    public final void onStart() {
        View view = this.view;
        int[] location = this.location;
        view.getLocationOnScreen(location);
        // For example, a view at y 1200 that is laid out at 900 gets translation 300, so it is
        // still drawn where it was.
        this.view.setTranslationY(this.translationY = this.startY - location[1]);
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat windowInsetsCompat, List list) {
        Iterator<AnimationCompat> it = ((List<AnimationCompat>) list).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AnimationCompat next = it.next();
            // Only follow the IME animation
            if ((next.animationImpl.getTypeMask() & 8) != 0) {
                this.view.setTranslationY(MathUtils.lerp(this.translationY, next.animationImpl.getFraction(), 0));
                // Only the first IME animation found in the list drives the translation.
                break;
            }
        }
        // The insets are passed on unchanged.
        return windowInsetsCompat;
    }

    @Override
    public final ClientOptions onEnd(ClientOptions clientOptions) {
        // The animation has brought the view to its new layout position.
        this.view.setTranslationY(0.0f);
        return clientOptions;
    }
}
