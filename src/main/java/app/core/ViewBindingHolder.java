package app.core;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

/**
 * The item_nearby_places binding (R8 merged binding classes, told apart by their last argument):
 * the card and the views NearbyPlacesAdapter fills.
 */
public final class ViewBindingHolder {
    public final CardView root;
    public final TextView address;
    public final TextView distance;
    public final TextView name;
    public final MaterialButton navigationButton;

    public ViewBindingHolder(CardView root, TextView address, TextView distance, TextView name,
                             MaterialButton navigationButton, int kind) {
        this.root = root;
        this.address = address;
        this.distance = distance;
        this.name = name;
        this.navigationButton = navigationButton;
    }
}
