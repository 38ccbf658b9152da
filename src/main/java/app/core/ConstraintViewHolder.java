/*
 * View holder over a LoadMoreBinding whose root must be a ConstraintLayout, or the cast throws.
 * contentAdapter and stateHolder start null.
 */
package app.core;

import androidx.constraintlayout.widget.ConstraintLayout;

public final  class ConstraintViewHolder extends BaseViewHolder {

    public final LoadMoreBinding binding;
    public ListContentAdapter contentAdapter;
    public AvatarCallback stateHolder;

    public ConstraintViewHolder(LoadMoreBinding view) {
        super((ConstraintLayout) view.root);
        this.binding = view;
        ConstraintLayout cl = (ConstraintLayout) view.root;
        cl.getContext();
    }

}
