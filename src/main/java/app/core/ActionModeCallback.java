package app.core;

import android.view.MenuItem;

/**
 * appcompat's ActionMode.Callback as MultiHolder's wrapper receives it: each support action mode is
 * handed on to a framework ActionMode.Callback through wrappers.
 */
public interface ActionModeCallback {
    boolean onCreateActionMode2(ActionModeRef mode, SupportMenuRef menu);

    boolean onPrepareActionMode2(ActionModeRef mode, SupportMenuRef menu);

    void onDestroyActionMode2(ActionModeRef mode);

    boolean onActionItemClicked2(ActionModeRef mode, MenuItem item);
}
