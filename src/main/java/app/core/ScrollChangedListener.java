/*
 * Forwards view-tree scroll changes to the target's onScrolled. Kind 0 treats the target as
 * AndroidOwner and any other kind as ScrollObservingView, so a mismatched view throws
 * ClassCastException on the first scroll.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int kind;
    public final View target;

    public ScrollChangedListener(View view, int kind) {
        this.kind = kind;
        this.target = view;
    }

    @Override
    public final void onScrollChanged() {
        View view = this.target;
        switch (this.kind) {
            case 0:
                ((AndroidOwner) view).onScrolled();
                break;
            default:
                ((ScrollObservingView) view).onScrolled();
                break;
        }
    }
}
