/*
 * Loads a Lottie composition from a raw resource as a Callable task, using the view's context.
 * When the view's cacheComposition flag is set, it passes a key from CompositionLoader.cacheKey;
 * otherwise it passes null.
 */
package app.core;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class AnimationLoader implements Callable {
    public final LottieAnimationView lav;
    public final int rawRes;

    public AnimationLoader(LottieAnimationView lav, int rawRes) {
        this.lav = lav;
        this.rawRes = rawRes;
    }

    @Override
    public final Object call() {
        LottieAnimationView lav = this.lav;
        // The flag is read when call runs, not at construction, so a change made after the task is
        // built still takes effect.
        boolean cacheComposition = lav.cacheComposition;
        int rawRes = this.rawRes;
        CompositionResult result;
        if (cacheComposition) {
            Context context = lav.getContext();
            result = CompositionLoader.loadRawResource(rawRes, context, CompositionLoader.cacheKey(context, rawRes));
        } else {
            result = CompositionLoader.loadRawResource(rawRes, lav.getContext(), null);
        }
        return result;
    }
}
