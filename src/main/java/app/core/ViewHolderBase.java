/*
 * Base view holder that only passes its item view up; VIEW_TYPE is 0.
 */
package app.core;

import android.view.View;

public class ViewHolderBase
    extends BaseViewHolder {
    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
