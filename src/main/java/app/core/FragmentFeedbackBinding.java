/*
 * Holds the feedback screen's views, each passed in to the constructor. getRoot returns the
 * ConstraintLayout so the fragment can use it as its view.
 */
package app.core;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_feedback, with the views FeedbackFragment keeps. */
public final class FragmentFeedbackBinding extends FeedbackBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView closeFeedback;
    public final AppCompatImageView feedbackSend;
    public final AppCompatEditText feedbackText;
    public final RecyclerView rvFeedback;

    public FragmentFeedbackBinding(ConstraintLayout rootView, ImageView closeFeedback, AppCompatImageView feedbackSend,
            AppCompatEditText feedbackText, RecyclerView rvFeedback) {
        // The text field and the send button also go to FeedbackBinding, so the superclass holds
        // the same two views that this class keeps.
        super(feedbackText, feedbackSend);
        this.rootView = rootView;
        this.closeFeedback = closeFeedback;
        this.feedbackSend = feedbackSend;
        this.feedbackText = feedbackText;
        this.rvFeedback = rvFeedback;
    }

    /**
     * Returns ConstraintLayout rather than View, as a covariant override of ViewBinding.getRoot.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
