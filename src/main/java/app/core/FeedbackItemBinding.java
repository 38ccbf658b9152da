/*
 * Builds the binding of one feedback_item row: inflate inflates the layout, and the constructor
 * keeps its root and finds the title view once.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnevia.zigap.R;

/** The view binding of a feedback reason's row (feedback_item: the reason's title). */
public final class FeedbackItemBinding {
    public final ConstraintLayout rootView;
    public final TextView title;

    private FeedbackItemBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.title = rootView.findViewById(R.id.txt_feedback_reason);
    }

    public static FeedbackItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast needs feedback_item's root to be a ConstraintLayout; with attachToParent false,
        // parent only supplies layout parameters.
        return new FeedbackItemBinding((ConstraintLayout) inflater.inflate(R.layout.feedback_item, parent, attachToParent));
    }
}
