/*
 * Builds a pixel-size AbsoluteSizeSpan from the owning HeadingSizePlugin's textSize. Both kinds
 * yield the same span and ignore both arguments.
 */
package app.core;

import android.text.style.AbsoluteSizeSpan;

import app.core.Hj0;
import app.core.cw0;
import app.core.hK1;
import app.core.pt;

public final class TextSizeSpanFactory implements hK1 {
    public final int kind;
    public final HeadingSizePlugin owner;

    public TextSizeSpanFactory(HeadingSizePlugin headingSizePlugin, int i) {
        this.kind = i;
        this.owner = headingSizePlugin;
    }

    @Override
    public final Object a(pt first, Hj0 second) {
        switch (this.kind) {
            case 0:
                HeadingSizePlugin headingSizePlugin = this.owner;
                cw0.w(headingSizePlugin, "this$0");
                cw0.w(first, "<anonymous parameter 0>");
                cw0.w(second, "<anonymous parameter 1>");
                // The cast binds before the subtraction, so a textSize of 18.7 gives 18 - 2 = 16
                // pixels. A new span is made on every call, so a span is never shared between text
                // ranges.
                return new AbsoluteSizeSpan((int) headingSizePlugin.textSize - 2, false);
            default:
                HeadingSizePlugin headingSizePlugin2 = this.owner;
                cw0.w(headingSizePlugin2, "this$0");
                cw0.w(first, "<anonymous parameter 0>");
                cw0.w(second, "<anonymous parameter 1>");
                return new AbsoluteSizeSpan((int) headingSizePlugin2.textSize - 2, false);
        }
    }
}
