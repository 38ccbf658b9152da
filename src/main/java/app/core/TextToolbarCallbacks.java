package app.core;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The text toolbar's callbacks that ActionModeCallbackAdapter hands the platform's action mode events to
 * (compose ui's text action mode callback): what an item click, the mode's creation and preparation do,
 * the rectangle the toolbar floats over ({@code Rect2}) and what runs when the mode ends (a NoArgFunction, or null).
 */
public abstract class TextToolbarCallbacks {
    public Object contentRect;
    public Object destroyCallback;

    public abstract boolean onItemClicked(ActionMode actionMode, MenuItem menuItem);

    public abstract void onCreate(ActionMode actionMode, Menu menu);

    public abstract boolean onPrepare(ActionMode actionMode, Menu menu);
}
