package app.core;

import android.view.View;
import android.widget.TextView;

import com.ixnevia.zigap.R;

/** A row of a player's track list (layout exo_styled_sub_settings_list_item): its name and its check mark. */
public final class ListItemHolder extends BaseViewHolder {
    public final View rootView;
    public final TextView titleText;
    public final View dividerView;

    public ListItemHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.titleText = itemView.findViewById(R.id.exo_text);
        this.dividerView = itemView.findViewById(R.id.exo_check);
    }
}
