/*
 * Binds the notifications screen: a back button, the list of items, a progress bar, a second
 * progress bar named for loading more, and an empty-state container. The constructor finds each
 * one once below the inflated root.
 */
package com.ixnevia.zigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnevia.zigap.R;

/** View binding of layout/fragment_notification (the notifications list). */
public final class FragmentNotificationBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView back;
    public final View newSession;
    public final RecyclerView promotionRecycler;
    public final ProgressBar progressBar;
    public final ProgressBar loadMoreProgress;
    public final LinearLayout emptyStateContainer;

    private FragmentNotificationBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.back = rootView.findViewById(R.id.back);
        // newSession is kept as a plain View, so any view type can carry the new_session id; like
        // every field here, it is null if its id is absent.
        this.newSession = rootView.findViewById(R.id.new_session);
        this.promotionRecycler = rootView.findViewById(R.id.promotion_recycler);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
        this.loadMoreProgress = rootView.findViewById(R.id.load_more_progress);
        this.emptyStateContainer = rootView.findViewById(R.id.empty_state_container);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentNotificationBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the root is returned detached and without layout params from
        // its XML.
        return new FragmentNotificationBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_notification, null, false));
    }
}
