package app.core;

import android.view.ViewTreeObserver;

/** The pre-draw listener that ViewSizeResolver (a copy of Glide's view-target size determiner) keeps while it waits for a view's size. */
public interface Callback3 extends ViewTreeObserver.OnPreDrawListener {
}
