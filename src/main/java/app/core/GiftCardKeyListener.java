/*
 * Key listener that runs the gift card fragment's click handler when Enter is pressed.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;

import com.ixnevia.zigap.ui.giftcard.GiftCardFragment;

public final class GiftCardKeyListener implements View.OnKeyListener {
    public final GiftCardFragment fragment;

    public GiftCardKeyListener(GiftCardFragment giftCardFragment) {
        this.fragment = giftCardFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        NullChecks.checkParameter(keyEvent, "event");
        // Only the key-down of KEYCODE_ENTER (66) is consumed; the key-up and all other keys
        // return false, so they pass on.
        if (keyEvent.getAction() != 0 || i != 66) {
            return false;
        }
        this.fragment.handleClick();
        return true;
    }

}
