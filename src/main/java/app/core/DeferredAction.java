/*
 * Runs one of several deferred teardown or reset actions, picked by an integer kind, against a
 * single target object. The kind fixed at construction decides how target is cast in run(), so a
 * kind and target that do not match fail with ClassCastException only when run() is called. Kinds
 * 0 to 11 each have their own branch, and any other value treats target as a StateHolder that
 * holds a WebView.
 */
package app.core;

import android.webkit.WebView;

import com.ixnevia.zigap.ui.memory.MemoryViewModel;

import java.util.Iterator;

public final class DeferredAction implements Task2 {
    public final int kind;
    public final Object target;

    public DeferredAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CallbackHolder) this.target).callback.invoke();
                return;
            case 1:
                ModalOverlay modalOverlay = (ModalOverlay) this.target;
                // The overlay is dismissed before its listener is told, so the listener sees the
                // dismissed state.
                modalOverlay.dismiss();
                modalOverlay.listener.onDismissed();
                return;
            case 2:
                OverlayWindowView overlayWindowView = (OverlayWindowView) this.target;
                // The view is disposed and unlinked from its owner before removal, and
                // removeViewImmediate detaches it before returning rather than on a later frame.
                overlayWindowView.dispose();
                ViewTreeOwners.setOwner(overlayWindowView, null);
                overlayWindowView.windowManager.removeViewImmediate(overlayWindowView);
                return;
            case 3:
                Iterator iterator = ((LazyAction) this.target).tasks.iterator();
                while (iterator.hasNext()) {
                    ((CancelableTask) iterator.next()).cancel();
                }
                return;
            case 4:
                ((ComposeState2) this.target).dispose();
                return;
            case 5:
                ((CurrentHolder) this.target).current = null;
                return;
            case 6:
                ((CurrentSlot) this.target).current = null;
                return;
            case 7:
                StackOwner stackOwner = (StackOwner) this.target;
                // The count is read once before the loop, so exactly the entries present at the
                // start are popped; a loop testing i < size() would stop halfway, e.g. after 2 of
                // 4 entries.
                int n = stackOwner.size();
                for (int i = 0; i < n; ++i) {
                    stackOwner.pop();
                }
                return;
            case 8:
                ((MemoryViewModel) this.target).resetSelectedTag();
                return;
            case 9:
                PopupOverlay popupOverlay = (PopupOverlay) this.target;
                popupOverlay.dismiss();
                popupOverlay.listener.onDismissed();
                return;
            case 10:
                ((MusicPlayerViewModel) this.target).paused.update(Boolean.FALSE);
                return;
            case 11:
                ((ComposableSlot) this.target).refresh();
                return;
            default:
                StateHolder stateHolder = (StateHolder) this.target;
                WebView webView = (WebView) stateHolder.getValue();
                if (webView != null) {
                    // Loading is stopped and the page replaced with about:blank before pausing and
                    // destroying, and destroy comes last because a destroyed WebView must not be
                    // used again.
                    webView.stopLoading();
                    webView.loadUrl("about:blank");
                    webView.onPause();
                    webView.removeAllViews();
                    webView.destroy();
                }
                // The holder is cleared even when it already held null.
                stateHolder.setValue(null);
                return;
        }
    }
}
