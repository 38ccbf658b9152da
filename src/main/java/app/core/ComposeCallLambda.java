/*
 * Function2 that composes OnboardingScreensKt.DatePicker with the stored title and content each
 * time it is invoked with a Composer, returning UnitValue.INSTANCE. Every kind value, including
 * any other than 0 and 1, leads to the same call, and the incoming int is unboxed but not
 * forwarded.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
public final class ComposeCallLambda extends Lambda implements Function2 {
    public final String title;
    public final int kind;
    public final SuspendFunction3 content;
    /**
     * Mask captured when the lambda was built and reused on every invocation, so each
     * recomposition passes DatePicker the same flags.
     */
    public final int changedFlags;

    public ComposeCallLambda(String title, SuspendFunction3 content, int changedFlags, int kind) {
        super(2);
        this.kind = kind;
        this.title = title;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer h = (Composer) obj;

        ((Number) obj2).intValue();
        switch (kind) {
            case 0:
                // The stored changedFlags are forwarded, not the incoming int, with bit 0 always
                // set before updateChangedFlags.
                int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                OnboardingScreensKt.DatePicker(this.title, this.content, h, changed);
                return UnitValue.INSTANCE;
            case 1:
                int changed2 = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                OnboardingScreensKt.DatePicker(this.title, this.content, h, changed2);
                return UnitValue.INSTANCE;
            default:
                int changed3 = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                OnboardingScreensKt.DatePicker(this.title, this.content, h, changed3);
                return UnitValue.INSTANCE;
        }
    }
}
