package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.ViewHolder under the name its callers use.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's position in its adapter (getBindingAdapterPosition), under the chat rows' R8 names for it. */
    public final int d() {
        return getBindingAdapterPosition();
    }

    public final int f() {
        return getBindingAdapterPosition();
    }

    public final int currentPosition() {
        return getBindingAdapterPosition();
    }

    public final int getItemIndex() {
        return getBindingAdapterPosition();
    }

    public final int position() {
        return getBindingAdapterPosition();
    }

    public final int getBindingPosition() {
        return getBindingAdapterPosition();
    }

    public final int itemPosition() {
        return getBindingAdapterPosition();
    }

    public final int bindingPosition() {
        return getBindingAdapterPosition();
    }
}
