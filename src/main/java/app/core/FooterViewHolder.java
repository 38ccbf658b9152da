package app.core;

import kotlin.jvm.functions.Function0;

/**
 * The load-more footer's row of TrackListAdapter (mode 1): its views are the adapter's binding;
 * retry runs the adapter's listener.
 */
public final class FooterViewHolder extends BaseViewHolder {
    public final TrackListAdapter adapter;

    public FooterViewHolder(TrackListAdapter adapter) {
        super(((LoadMoreBinding) adapter.binding).root);
        this.adapter = adapter;
        // ClickHandler3's case 13 (left out).
        ((LoadMoreBinding) adapter.binding).retryContact.setOnClickListener(v -> ((Function0) adapter.listener).invoke());
    }
}
