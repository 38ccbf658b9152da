/*
 * Holder that passes its view to ViewHolderBase and adds nothing.
 */
package app.core;

import android.view.View;

public final class ViewContainerHolder extends ViewHolderBase {
    public ViewContainerHolder(View view) {
        super(view);
    }
}
