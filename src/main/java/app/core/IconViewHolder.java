package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnevia.zigap.R;

import java.util.List;

/** A service menu's row of TrackListAdapter (mode 0): its icon and title; a click hands the menu to the adapter's listener. */
public final class IconViewHolder extends BaseViewHolder {
    public final TextView title;
    public final ImageView icon;

    public IconViewHolder(TrackListAdapter adapter, View view) {
        super(view);
        this.title = view.findViewById(R.id.title);
        this.icon = view.findViewById(R.id.icon);
        // ClickRouter's case 4 (left out): the menu at the row's position goes to the listener.
        view.setOnClickListener(v -> ((OneArgFunction) adapter.listener).invoke(((List) adapter.items).get(bindingPosition())));
    }
}
