/*
 * Adds nothing to ViewHolderBase; its constructor passes the view straight up.
 */
package app.core;

import android.view.View;

public final class ViewWrapper extends ViewHolderBase {
    public ViewWrapper(View view) {
        super(view);
    }
}
