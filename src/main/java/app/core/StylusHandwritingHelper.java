/*
 * Stateless singleton that asks the input method manager to start stylus handwriting on a view.
 */
package app.core;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class StylusHandwritingHelper {

    public static final StylusHandwritingHelper INSTANCE = new StylusHandwritingHelper();

    public final void startHandwriting(InputMethodManager inputMethodManager, View view) {
        // startStylusHandwriting exists only on API 33 and later.
        inputMethodManager.startStylusHandwriting(view);
    }

}
