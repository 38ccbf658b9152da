/*
 * RecyclerView adapter base with two modes fixed by the constructor. Mode 0 is a data-binding list
 * whose rows are inflated from getLayoutId and bound through bindItemView. Mode 1 is a player
 * track sub-settings list with a header row. The fields change meaning with the mode: in mode 0
 * items holds the listener and source the row list, while in mode 1 source is the PopupAnchor and
 * items the ChildItem list. Every override switches on variant and casts these fields to match, so
 * a subclass must use only the paths of its constructor's mode.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevia.zigap.R;

import java.util.ArrayList;
import java.util.List;

public abstract class ListAdapterBase extends RecyclerAdapterBase {
    // 0: data-binding list adapter, 1: settings sub-list adapter
    public final int variant;
    public Object items;
    public final Object source;

    public ListAdapterBase(BaseFragment3 baseFragment3) {
        this.variant = 0;
        Intrinsics.checkNotNullParameter(baseFragment3, "listener");
        this.items = baseFragment3;
        this.source = new ArrayList();
    }

    public AdapterViewHolder createHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        ViewDataBindingBase viewDataBindingBaseInflate = BindingInflater.inflate(getLayoutId(), LayoutInflater.from(recyclerView.getContext()), recyclerView);
        Intrinsics.checkNotNullExpressionValue(viewDataBindingBaseInflate, "inflate(...)");
        return new AdapterViewHolder(this, viewDataBindingBaseInflate);
    }

    public abstract int getLayoutId();

    @Override
    public final int getItemCount() {
        switch (this.variant) {
            case 0:
                return ((ArrayList) this.source).size();
            default:
                // One extra row holds the header at position 0, so three items give four rows. An
                // empty list shows nothing, not even the header.
                return !((List) this.items).isEmpty() ? ((List) this.items).size() + 1 : 0;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        switch (this.variant) {
            case 0:
                Object obj = ((ArrayList) this.source).get(i);
                AdapterViewHolder adapterViewHolder = (AdapterViewHolder) baseViewHolder;
                adapterViewHolder.prepare();
                adapterViewHolder.adapter.bindItemView(adapterViewHolder.binding, obj);
                // Applies the binding right away so the row holds its data before RecyclerView
                // measures it.
                adapterViewHolder.binding.executePendingBindings();
                break;
            default:
                bindItem((ListItemHolder) baseViewHolder, i);
                break;
        }
    }

    public abstract void bindItemView(ViewDataBindingBase viewDataBindingBase, Object obj);

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        switch (this.variant) {
            case 0:
                return createHolder(recyclerView);
            default:
                View viewInflate = LayoutInflater.from(((PopupAnchor) this.source).getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, recyclerView, false);
                return new ListItemHolder(viewInflate);
        }
    }

    public void bindItem(ListItemHolder listItemHolder, int i) {
        int i2;
        PopupAnchor popupAnchor = (PopupAnchor) this.source;
        Player settingsProvider = popupAnchor.getPlayer();
        // With no player, the row keeps whatever its recycled views showed.
        if (settingsProvider == null) {
            return;
        }
        if (i == 0) {
            bindHeader(listItemHolder);
            return;
        }
        // Position i maps to items[i - 1] because position 0 is the header.
        ChildItem childItem = (ChildItem) ((List) this.items).get(i - 1);
        TrackGroup settingKey = childItem.entry.getMediaTrackGroup();
        // The marker is shown only when the track group has an override in the current selection
        // parameters and this entry's track is selected.
        if (settingsProvider.getTrackSelectionParameters().overrides.get(settingKey) == null || !childItem.entry.isTrackSelected(childItem.index)) {
            i2 = 0;
        } else {
            i2 = 1;
        }
        listItemHolder.titleText.setText(childItem.title);
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so unselected rows keep the marker's space.
        listItemHolder.dividerView.setVisibility(i2 != 0 ? 0 : 4);
        listItemHolder.rootView.setOnClickListener(new ClickActionListener2(this, settingsProvider, settingKey, childItem, 4));
    }

    public abstract void bindHeader(ListItemHolder listItemHolder);

    public abstract void onSearchQuery(String str);

    public ListAdapterBase(PopupAnchor popupAnchor) {
        this.variant = 1;
        this.source = popupAnchor;
        this.items = new ArrayList();
    }
}
