/*
 * Compose host view that draws the content function last passed to setContent and keeps exceptions
 * from its key dispatch from propagating. setContent stores the function in contentState and
 * creates the composition at once if the view is attached. renderContent reads contentState inside
 * a restart group and invokes it. Both key dispatch overrides catch any Exception from the
 * superclass, hand it to io.sentry.android.core.r.d and report the event as handled.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import android.content.Context;
import android.view.KeyEvent;

import unnamed.ComposableRenderer;

public final class SafeComposeView extends ComposeViewBase {
    /**
     * Starts null, so renderContent composes nothing until setContent has been called.
     */
    public final AnimationState contentState = LazyFactory.createState(null, LazyMode.DEFAULT);

    public SafeComposeView(Context context) {
        super(context);
    }

    /**
     * Renders the current content into composition, skipping when nothing changed.
     *
     * @param parentComposition the composer
     * @param changed the change flags passed by the caller
     */
    @Override
    public final void renderContent(Composer parentComposition, int changed) {
        ComposerImpl composerImpl = (ComposerImpl)parentComposition;
        composerImpl.startRestartGroup(410593948);
        // When the caller left this parameter's bits unset, changed(this) supplies 4 or 2. A
        // result whose masked bits equal 2, as with changed 0 and the view unchanged, lets a
        // skipping composer jump to the group end.
        if ((((changed & 14) == 0 ? (composerImpl.changed(this) ? 4 : 2) | changed : changed) & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SuspendFunction2 suspendFunction2 = (SuspendFunction2)this.contentState.getValue();
            if (suspendFunction2 != null) {
                suspendFunction2.invoke(composerImpl, 0);
            }
        }
        ScopeUpdateScope observerHandle = composerImpl.endRestartGroup();
        if (observerHandle != null) {
            observerHandle.updateScope(new ComposableRenderer(changed, 16, this));
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled;
        try {
            handled = super.dispatchKeyEvent(event);
        } catch (Exception e) {
            io.sentry.android.core.r.d("SafeComposeView", "Intercepted Compose Focus Crash in dispatchKeyEvent", e);
            handled = true;
        }
        return handled;
    }

    @Override
    public final boolean dispatchKeyEventPreIme(KeyEvent event) {
        boolean handled;
        try {
            handled = super.dispatchKeyEventPreIme(event);
        } catch (Exception e) {
            io.sentry.android.core.r.d("SafeComposeView", "Intercepted Compose Focus Crash in dispatchKeyEventPreIme", e);
            handled = true;
        }
        return handled;
    }

    public final void setContent(SuspendFunction2 suspendFunction2) {
        Intrinsics.w(suspendFunction2, "content");
        this.contentState.setValue(suspendFunction2);
        if (this.isAttachedToWindow()) {
            this.createComposition();
        }
    }
}
