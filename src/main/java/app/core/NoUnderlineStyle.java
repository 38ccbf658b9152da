/*
 * A CharacterStyle whose draw hook does nothing, so spanned text keeps the surrounding paint.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class NoUnderlineStyle extends CharacterStyle {
    @Override
    public final void updateDrawState(TextPaint tp) {
        // Leaves the paint unchanged
    }
}
