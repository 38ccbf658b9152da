package app.core;

import android.widget.TextView;

/**
 * A text view painted with the purple gradient (ActionRunnable case 20 rebuilds its shader after
 * the text or its size changes).
 */
public final class GradientTextHolder {
    public final TextView textView;

    public GradientTextHolder(TextView textView) {
        this.textView = textView;
    }
}
