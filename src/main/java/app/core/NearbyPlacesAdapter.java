/*
 * Lists nearby places for one chat in a RecyclerView. onCreateViewHolder inflates a row and checks
 * that its required child views exist. onBindViewHolder fills in the title and address, computes
 * the straight-line distance from the chat's user location to the place, formats it, and attaches
 * a click router to the navigation button. The list starts empty, so the count is zero until a new
 * list is assigned to locations.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.Location;
import com.ixnevia.zigap.model.chat.UserLocation;

import java.util.Arrays;
import java.util.List;

public final class NearbyPlacesAdapter extends RecyclerAdapterBase {
    public kotlin.jvm.functions.Function1 listener;
    public final Chat chat;

    /**
     * Raw list read by position during binding; every element must be a Location, or the cast in
     * onBindViewHolder throws.
     */
    public List locations;

    public NearbyPlacesAdapter(Chat chat) {
        NullChecks.checkNotNullParameter(chat, "chat");
        this.chat = chat;
        // Starts as the shared empty list rather than null, so getItemCount works before any data
        // arrives.
        this.locations = EmptyItems.EMPTY;
    }

    @Override
    public final int getItemCount() {
        return this.locations.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        Double latitude;
        NearbyPlacesViewHolder nearbyPlacesViewHolder = (NearbyPlacesViewHolder) baseViewHolder;
        Location location = (Location) this.locations.get(i);
        NullChecks.checkNotNullParameter(location, "item");
        ViewBindingHolder viewBindingHolder = nearbyPlacesViewHolder.binding;
        TextView textView = (TextView) viewBindingHolder.name;
        textView.setText(location.getTitle());
        // TextView scrolls text as a marquee only while selected, so both labels are marked
        // selected, in case the layout requests that.
        textView.setSelected(true);
        TextView textView2 = (TextView) viewBindingHolder.address;
        textView2.setSelected(true);
        textView2.setText(location.getAddress());
        NearbyPlacesAdapter nearbyPlacesAdapter = nearbyPlacesViewHolder.adapter;
        // Dereferences the holder's adapter, so a null adapter fails here with
        // NullPointerException.
        nearbyPlacesAdapter.getClass();
        // The provider string is only a label; distanceTo uses just the coordinates.
        android.location.Location location2 = new android.location.Location("point A");
        Chat chat = nearbyPlacesAdapter.chat;
        UserLocation userLocation = chat.getUserLocation();
        double d = 0.0d;
        // A missing user location or latitude falls back to 0.0, and the longitude below is
        // handled the same way.
        location2.setLatitude((userLocation == null || (latitude = userLocation.getLatitude()) == null) ? 0.0d : latitude.doubleValue());
        UserLocation userLocation2 = chat.getUserLocation();
        Double longitude = userLocation2 != null ? userLocation2.getLongitude() : null;
        location2.setLongitude(longitude != null ? longitude.doubleValue() : 0.0d);
        android.location.Location location3 = new android.location.Location("point B");
        Double latitude2 = location.getLatitude();
        // Missing place coordinates also become 0.0.
        location3.setLatitude(latitude2 != null ? latitude2.doubleValue() : 0.0d);
        Double longitude2 = location.getLongitude();
        if (longitude2 != null) {
            d = longitude2.doubleValue();
        }
        location3.setLongitude(d);
        // distanceTo returns meters.
        float distanceTo = location2.distanceTo(location3);
        // Converts meters to kilometres; the int 1000 is widened to float.
        float f = distanceTo / 1000;
        // Under one kilometre shows whole meters, otherwise kilometres to two decimals: 850.4 m
        // gives "850" with the first suffix, and 2345 m gives f = 2.345 and "2.35" with the
        // second. String.format uses the default locale for digits and separators.
        String format = f < 1.0f ? String.format("%.0f \u0645\u062a\u0631", Arrays.copyOf(new Object[]{Float.valueOf(distanceTo)}, 1)) : String.format("%.2f \u06a9\u06cc\u0644\u0648\u0645\u062a\u0631", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1));
        TextView textView3 = (TextView) viewBindingHolder.distance;
        textView3.setText(format);
        ((MaterialButton) viewBindingHolder.navigationButton).setOnClickListener(new ClickRouter(nearbyPlacesAdapter, 22, location));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        // Builds the row binding by hand; each lookup must succeed before the next runs.
        NullChecks.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_nearby_places, recyclerView, false);
        // i2 tracks the ID being looked up, so the exception below names the first missing view.
        int i2 = R.id.address;
        TextView textView = (TextView) ViewLookup.findChildViewById(inflate, R.id.address);
        if (textView != null) {
            i2 = R.id.distance;
            TextView textView2 = (TextView) ViewLookup.findChildViewById(inflate, R.id.distance);
            if (textView2 != null) {
                i2 = R.id.name;
                TextView textView3 = (TextView) ViewLookup.findChildViewById(inflate, R.id.name);
                if (textView3 != null) {
                    i2 = R.id.navigationbtn;
                    MaterialButton materialButton = (MaterialButton) ViewLookup.findChildViewById(inflate, R.id.navigationbtn);
                    if (materialButton != null) {
                        i2 = R.id.owner_container;
                        // owner_container is only checked for presence; it is not passed to the
                        // binding.
                        if (((LinearLayout) ViewLookup.findChildViewById(inflate, R.id.owner_container)) != null) {
                            return new NearbyPlacesViewHolder(this, new ViewBindingHolder((CardView) inflate, textView, textView2, textView3, materialButton, 8));
                        }
                    }
                }
            }
        }
        // Reached when any required child is missing; the message carries that view's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
