/*
 * Runs teardown according to the type code given to the constructor. For type 0 it clears the
 * host's stored long-click listener and then sets the icon button's long-click listener to null,
 * both directly and through ComposeUtils.setLongClickListener. Every other type does nothing.
 */
package a;

import app.core.ComposeUtils;
import app.core.EndIconDelegateBase;
import app.core.EndIconHost;
import com.google.android.material.internal.CheckableImageButton;

public final class RP extends EndIconDelegateBase {
    public final int type;

    public RP(EndIconHost endIconHost, int i) {
        super(endIconHost);
        this.type = i;
    }

    @Override // app.core.EndIconDelegateBase
    public final void tearDown() {
        // Only case 0 has work to do; every other value returns at once, so tearing down twice is
        // harmless.
        switch (this.type) {
            case 0:
                this.host.longClickListener = null;
                EndIconHost endIconHost = this.host;
                CheckableImageButton checkableImageButton = endIconHost.iconButton;
                checkableImageButton.setOnLongClickListener(null);
                ComposeUtils.setLongClickListener(checkableImageButton, null);
                return;
            default:
                return;
        }
    }
}
