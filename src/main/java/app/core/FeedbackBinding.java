package app.core;

import android.view.View;

/**
 * The feedback dialog's binding as its suggestion click reads it: the views shown when a suggestion
 * needs a message (FragmentFeedbackBinding's message field and its send button).
 */
public abstract class FeedbackBinding {
    public final View needMessageView;
    public final View needMessageLabel;

    protected FeedbackBinding(View needMessageView, View needMessageLabel) {
        this.needMessageView = needMessageView;
        this.needMessageLabel = needMessageLabel;
    }
}
