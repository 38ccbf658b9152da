/*
 * Builds a list view holder whose root view is the ConstraintLayout of the adapter's binding, and
 * keeps the adapter for later use.
 */
package app.core;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class BindingViewHolder extends BaseViewHolder {
    public final FeedbackSuggestionAdapter bindingHolder;

    public BindingViewHolder(FeedbackSuggestionAdapter h1) {
        super((ConstraintLayout) rootOf(h1));
        this.bindingHolder = h1;
    }

    /**
     * This runs before the super constructor, so the binding must already be set; a null binding
     * leads to cw0.n0 and then a throw.
     */
    private static ConstraintLayout rootOf(FeedbackSuggestionAdapter h1) {
        FeedbackItemBinding binding = h1.binding;
        if (binding == null) {
            cw0.n0("binding");
            throw null;
        }
        return binding.rootView;
    }
}
