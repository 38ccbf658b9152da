package app.core;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter under the name its callers use. Rows are created with the RecyclerView as
 * parent, as the subclasses declare.
 */
public abstract class RecyclerAdapterBase extends RecyclerView.Adapter<BaseViewHolder> {

    public abstract BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    /** notifyDataSetChanged, under the R8 name its callers use. */
    public final void f() {
        notifyDataSetChanged();
    }

    /** notifyDataSetChanged, under the name the chat's contact rows call. */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
