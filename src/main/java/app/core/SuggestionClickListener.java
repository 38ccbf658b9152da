/*
 * Click handler for a suggestion card, with two behaviours chosen by which constructor built it.
 * The (holder, suggestion) order sets kind 0: the click opens an expanded bottom sheet that lists
 * the suggestion's items under its title, using the holder's binder for item clicks. The
 * (suggestion, holder) order sets kind 1: the click logs the suggestion's title to Firebase
 * Analytics when an instance is held, then clicks the holder's button in code.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.suggestion.Suggestion;

import java.util.Collection;

public final class SuggestionClickListener implements View.OnClickListener {
    /**
     * Set only by the constructor's argument order: 0 for (holder, suggestion), 1 for (suggestion,
     * holder).
     */
    public final int kind;
    public final Suggestion suggestion;
    public final SuggestionViewHolder holder;

    public SuggestionClickListener(SuggestionViewHolder holder, Suggestion suggestion) {
        this.kind = 0;
        this.holder = holder;
        this.suggestion = suggestion;
    }

    public SuggestionClickListener(Suggestion suggestion, SuggestionViewHolder holder) {
        this.kind = 1;
        this.suggestion = suggestion;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SuggestionViewHolder viewHolder = this.holder;
                // These checks throw at once on a null holder, suggestion, context or binder,
                // before any view is inflated.
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Suggestion clicked = this.suggestion;
                Intrinsics.checkNotNullParameter(clicked, "$suggestion");
                Context context = ((MaterialCardView) viewHolder.binding.root).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                SuggestionBinder onItemClick = viewHolder.binder;
                Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
                // Inflated with no parent and not attached, because the dialog takes the root as
                // its content view.
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialoge_suggestion, null, false);
                // i always holds the id being looked up, so the exception below names the first
                // view the layout lacks.
                int i = R.id.back_image;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(dialogView, R.id.back_image);
                if (appCompatImageView != null) {
                    i = R.id.list;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(dialogView, R.id.list);
                    if (recyclerView != null) {
                        i = R.id.title;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(dialogView, R.id.title);
                        if (appCompatTextView != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) dialogView;
                            BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
                            dialog.setContentView(constraintLayout);
                            dialog.setCancelable(true);
                            // 3 is BottomSheetBehavior's expanded state, so the sheet opens fully
                            // instead of peeking.
                            dialog.getBehavior().setState(3);
                            recyclerView.getContext();
                            // Vertical list, not reversed.
                            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                            // The adapter's listener gets both the binder and the dialog, so an
                            // item click can reach the binder and the open sheet.
                            TrackListAdapter adapter = new TrackListAdapter(new ListenerRegistration(onItemClick, 9, dialog));
                            Collection items = clicked.getItems();
                            // A null item list leaves the adapter with its own default items.
                            // Otherwise the collection itself is assigned and a range change over
                            // its size is sent; five items refresh positions 0 to 4.
                            if (items != null) {
                                adapter.items = items;
                                int size = items.size();
                                adapter.notifyItemRangeChanged(0, size, null);
                            }
                            recyclerView.setAdapter(adapter);
                            appCompatTextView.setText(clicked.getTitle());
                            // The back image and the title each get a handler bound to this
                            // dialog.
                            appCompatImageView.setOnClickListener(new ClickDispatcher2(dialog, 3));
                            appCompatTextView.setOnClickListener(new ClickDispatcher2(dialog, 4));
                            dialog.show();
                            return;
                        }
                    }
                }
                // Reached only when a lookup above returned null.
                throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(i)));
            default:
                Suggestion selected = this.suggestion;
                Intrinsics.checkNotNullParameter(selected, "$suggestion");
                SuggestionViewHolder owner = this.holder;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Bundle bundle = new Bundle();
                bundle.putString("title", selected.getTitle());
                // The event is logged only when a Firebase instance is held; the button click
                // after it happens either way.
                FirebaseAnalytics analytics = FirebaseHolder.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent("category_from_zigap", bundle);
                }
                ((AppCompatButton) owner.binding.button).performClick();
                return;
        }
    }
}
