/*
 * Adapts platform floating action mode callbacks to a TextToolbarCallbacks object. Click and
 * prepare calls return the delegate's answer, create forwards the call and always reports true,
 * destroy runs the delegate's optional destroy callback, and the content rect is copied from the
 * delegate's float rectangle.
 */
package app.core;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public final class ActionModeCallbackAdapter extends ActionMode.Callback2 {

    public final TextToolbarCallbacks delegate;

    public ActionModeCallbackAdapter(TextToolbarCallbacks callbacks) {
        this.delegate = callbacks;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return this.delegate.onItemClicked(actionMode, menuItem);
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        this.delegate.onCreate(actionMode, menu);
        // Returning true lets the action mode start; the delegate's onCreate cannot veto it.
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        NoArgFunction onDestroy = (NoArgFunction) this.delegate.destroyCallback;
        if (onDestroy != null) {
            onDestroy.invoke();
        }
    }

    public final void onGetContentRect(ActionMode actionMode, View view, Rect rect) {
        Rect2 rect2 = (Rect2) this.delegate.contentRect;
        // The int casts truncate each float edge, so 10.7 becomes 10.
        if (rect != null) {
            rect.set(
                    (int) rect2.left, (int) rect2.top, (int) rect2.right, (int) rect2.bottom);
        }
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return this.delegate.onPrepare(actionMode, menu);
    }

}
