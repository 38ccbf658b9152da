package app.core;

import android.view.View;

/** A row of a BaseFragment3's list (ListAdapterBase 0); ClickRouter 5 reads its position(). */
public abstract class ItemHolder extends BaseViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
