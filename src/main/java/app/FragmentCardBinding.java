/*
 * Holds the card screen's views as public final fields set once by the constructor, so
 * CardFragment and its callbacks read them directly; for example, ObserverCallback reads
 * etSearch's text to refilter the list. It neither inflates nor looks up views, so whoever builds
 * it must pass all twelve views in the constructor's order.
 */
package app;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/** The views of layout/fragment_card that CardFragment keeps. */
public final class FragmentCardBinding {
    public final ConstraintLayout rootView;
    public final ProgressBar actionLoadingOverlay;
    public final MaterialCardView btnAddCard;
    public final MaterialCardView btnBack;
    public final ImageView btnCloseSuccess;
    public final ImageView emptyState;
    public final EditText etSearch;
    public final ProgressBar pbLoading;
    public final RecyclerView rvCards;
    public final ConstraintLayout successBanner;
    public final TabLayout tabLayout;
    public final TextView tvSuccessMessage;

    /**
     * Several parameters share a type (two ConstraintLayouts, two ProgressBars, two
     * MaterialCardViews and two ImageViews), so swapping such a pair still compiles but puts the
     * wrong view in each field.
     */
    public FragmentCardBinding(ConstraintLayout rootView, ProgressBar actionLoadingOverlay, MaterialCardView btnAddCard,
                               MaterialCardView btnBack, ImageView btnCloseSuccess, ImageView emptyState, EditText etSearch,
                               ProgressBar pbLoading, RecyclerView rvCards, ConstraintLayout successBanner, TabLayout tabLayout,
                               TextView tvSuccessMessage) {
        this.rootView = rootView;
        this.actionLoadingOverlay = actionLoadingOverlay;
        this.btnAddCard = btnAddCard;
        this.btnBack = btnBack;
        this.btnCloseSuccess = btnCloseSuccess;
        this.emptyState = emptyState;
        this.etSearch = etSearch;
        this.pbLoading = pbLoading;
        this.rvCards = rvCards;
        this.successBanner = successBanner;
        this.tabLayout = tabLayout;
        this.tvSuccessMessage = tvSuccessMessage;
    }

    /**
     * Returns the same object as the rootView field, the top of the screen's view tree.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
