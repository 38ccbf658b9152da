package app.core;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintViewHolder2 extends BaseViewHolder {
    public final ClientOptions binding;
    public final MultiTypeAdapter callbacks;

    public ConstraintViewHolder2(MultiTypeAdapter multiTypeAdapter, ClientOptions clientOptions) {
        // The binding's root must be a ConstraintLayout, which becomes the item view. The
        // adapter is kept for callbacks.
        super((ConstraintLayout) clientOptions.root);
        this.callbacks = multiTypeAdapter;
        this.binding = clientOptions;
    }
}
