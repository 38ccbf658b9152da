/*
 * Result listener for a Lottie animation view. Type 0 handles a load failure; any other type
 * applies a loaded composition. The view is held weakly, so once it has been collected the
 * listener does nothing.
 */
package app.core;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.ref.WeakReference;

public final class LottieResultListener implements ResultListener {
    public final int type;
    public final WeakReference viewRef;

    public LottieResultListener(LottieAnimationView view, int type) {
        this.type = type;
        // Both branches store the same weak reference; type matters only in onResult.
        switch (type) {
            case 0:
                this.viewRef = new WeakReference<>(view);
                return;
            default:
                this.viewRef = new WeakReference<>(view);
                return;
        }
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.type) {
            case 0:
                Throwable th = (Throwable) obj;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.viewRef.get();
                if (lottieAnimationView != null) {
                    // A nonzero fallback resource is shown before the failure is passed on; 0
                    // means no fallback is set.
                    int i = lottieAnimationView.fallbackResource;
                    if (i != 0) {
                        lottieAnimationView.setImageResource(i);
                    }
                    ResultListener listener = lottieAnimationView.failureListener;
                    // If the view has no failure listener, the view class's default one receives
                    // the throwable.
                    if (listener == null) {
                        listener = LottieAnimationView.DEFAULT_FAILURE_LISTENER;
                    }
                    listener.onResult(th);
                    return;
                }
                return;
            default:
                AnimationComposition composition = (AnimationComposition) obj;
                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) this.viewRef.get();
                if (lottieAnimationView2 != null) {
                    // Applies the composition only while the view is still reachable.
                    lottieAnimationView2.setComposition(composition);
                    return;
                }
                return;
        }
    }
}
