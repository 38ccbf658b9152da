/*
 * A clickable text span whose click only dereferences its target, so a null target throws
 * NullPointerException.
 */
package app.core;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {
    public final LinkTarget target;

    public LinkSpan(LinkTarget linkTarget) {
        this.target = linkTarget;
    }

    @Override
    public final void onClick(View view) {
        this.target.getClass();
    }
}
