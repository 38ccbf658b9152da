package app.core;

/**
 * NearbyPlacesAdapter's row: its item_nearby_places views, and the adapter it binds for.
 */
public final class NearbyPlacesViewHolder extends BaseViewHolder {
    public final NearbyPlacesAdapter adapter;
    public final ViewBindingHolder binding;

    public NearbyPlacesViewHolder(NearbyPlacesAdapter adapter, ViewBindingHolder binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
