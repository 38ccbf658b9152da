package app.core;

import android.view.View;

/** A row of a SelectableAdapter: a tap goes to the adapter's fragment (ClickRouter 19). */
public abstract class SelectableHolder extends ItemHolder {
    public SelectableHolder(SelectableAdapter adapter, View itemView) {
        super(itemView);
        itemView.setOnClickListener(new ClickRouter(adapter, 19, this));
    }
}
