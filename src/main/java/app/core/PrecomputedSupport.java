/*
 * Supports a spannable only when it is a PrecomputedText. The mode is passed unchanged to the
 * FeatureDispatcher constructor.
 */
package app.core;

import android.text.PrecomputedText;
import android.text.Spannable;

public final class PrecomputedSupport extends FeatureDispatcher {
    @Override
    public boolean supportsSpannable(Spannable text) {
        return text instanceof PrecomputedText;
    }

    public PrecomputedSupport(int mode) {
        super(mode);
    }
}
