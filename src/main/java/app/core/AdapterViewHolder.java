package app.core;

/**
 * A data-binding row of ListAdapterBase 0: its binding and its adapter; prepare, before each bind,
 * routes the row's tap to the adapter's fragment (ClickRouter 5).
 */
public final class AdapterViewHolder extends ItemHolder {
    public final ListAdapterBase adapter;
    public final ViewDataBindingBase binding;

    public AdapterViewHolder(ListAdapterBase adapter, ViewDataBindingBase binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    public final void prepare() {
        this.itemView.setOnClickListener(new ClickRouter(this.adapter, 5, this));
    }
}
