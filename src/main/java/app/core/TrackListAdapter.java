/*
 * RecyclerView adapter for three unrelated lists, chosen by viewType, which each constructor
 * fixes: 0 shows ServiceMenu rows with icons, 1 shows a single load-more footer driven by a load
 * state, and 2 shows SuggestionItem rows. The untyped fields change meaning with viewType. items
 * is a List in modes 0 and 2 but a ToggleBase load state in mode 1. binding holds TrackActions in
 * mode 0 but the most recently inflated view binding in modes 1 and 2. Each switch keys on
 * viewType, so a new mode needs a case in each one.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.ServiceMenu;
import com.ixnevia.zigap.model.suggestion.SuggestionItem;

import java.util.List;

public final class TrackListAdapter extends RecyclerAdapterBase {
    /**
     * Holds the track click handler in mode 0, ContactListAction in mode 1 and
     * ListenerRegistration in mode 2. onCreateViewHolder reads it only in mode 2, where it casts
     * it to SuggestionBinder.
     */
    public final Object listener;
    /**
     * In modes 1 and 2, every onCreateViewHolder call overwrites this field. The footer holder
     * reads its views back through adapter.binding, so in mode 1 it sees the last binding created.
     */
    public Object binding;
    /**
     * Mode 1 starts at NotLoadingState(false), which gives zero items. Mode 2 starts at
     * EmptyListValue.INSTANCE, which getItemCount reads as a List.
     */
    public Object items;
    public final int viewType;

    public TrackListAdapter(TrackActions trackActions, List list, OneArgFunction trackClickHandler) {
        this.viewType = 0;
        this.binding = trackActions;
        this.items = list;
        this.listener = trackClickHandler;
    }

    public TrackListAdapter(ContactListAction contactListAction) {
        this.viewType = 1;
        this.items = new NotLoadingState(false);
        this.listener = contactListAction;
    }

    public TrackListAdapter(ListenerRegistration listenerRegistration) {
        this.viewType = 2;
        this.items = EmptyListValue.INSTANCE;
        this.listener = listenerRegistration;
    }

    /**
     * The footer counts as one item only while loading or after an error. NotLoadingState(false)
     * gives getItemCount 0, and a LoadStateError gives 1.
     */
    public static boolean shouldShowFooter(ToggleBase toggleBase) {
        NullChecks.checkParameter(toggleBase, "loadState");
        return (toggleBase instanceof LoadStateLoading) || (toggleBase instanceof LoadStateError);
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((List) this.items).size();
            case 1:
                return shouldShowFooter((ToggleBase) this.items) ? 1 : 0;
            default:
                return ((List) this.items).size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        switch (this.viewType) {
            case 1:
                NullChecks.checkParameter((ToggleBase) this.items, "loadState");
                return 0;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        switch (this.viewType) {
            case 0:
                IconViewHolder iconViewHolder = (IconViewHolder) baseViewHolder;
                ServiceMenu serviceMenu = (ServiceMenu) ((List) this.items).get(i);
                String title = serviceMenu.getTitle();
                iconViewHolder.title.setText(title);
                // An icon id of 0 clears the drawable, so a recycled row does not keep the
                // previous item's icon.
                if (serviceMenu.getIconResId() != 0) {
                    iconViewHolder.icon.setImageResource(serviceMenu.getIconResId());
                } else {
                    iconViewHolder.icon.setImageDrawable(null);
                }
                ImageView imageView = iconViewHolder.icon;
                // Colored PNG icons keep their own colors. The others are tinted dark_black with
                // SRC_IN, which keeps the icon's alpha shape and replaces its color. Both branches
                // set the filter state, so a recycled row never carries the other kind's tint.
                if (serviceMenu.isColoredPng()) {
                    imageView.clearColorFilter();
                    return;
                } else {
                    // binding is cast to TrackActions here, which holds only in mode 0, where the
                    // constructor stored it.
                    imageView.setColorFilter(ContextHelper.getColor(((TrackActions) this.binding).requireContext(), R.color.dark_black), PorterDuff.Mode.SRC_IN);
                    return;
                }
            case 1:
                ToggleBase toggleBase = (ToggleBase) this.items;
                FooterViewHolder footerViewHolder = (FooterViewHolder) baseViewHolder;
                NullChecks.checkParameter(toggleBase, "loadState");
                // The views come from the adapter-wide binding, not from the holder. A null
                // binding never proceeds: throwUninitialized is called, and throw null raises a
                // NullPointerException should that call return.
                LoadMoreBinding loadMoreBinding = (LoadMoreBinding) footerViewHolder.adapter.binding;
                if (loadMoreBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                View progressView = (ProgressBar) loadMoreBinding.loadMoreProgress;
                View retryView = (MaterialButton) loadMoreBinding.retryContact;
                // NotLoadingState hides both views, loading shows only the progress bar, and an
                // error shows only the retry button. Any other ToggleBase leaves visibility as it
                // was.
                if (!(toggleBase instanceof NotLoadingState)) {
                    if (toggleBase instanceof LoadStateLoading) {
                        retryView.setVisibility(8);
                        progressView.setVisibility(0);
                        return;
                    } else if (toggleBase instanceof LoadStateError) {
                        retryView.setVisibility(0);
                        progressView.setVisibility(8);
                        return;
                    } else {
                        return;
                    }
                }
                retryView.setVisibility(8);
                progressView.setVisibility(8);
                return;
            default:
                SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) baseViewHolder;
                SuggestionItem suggestionItem = (SuggestionItem) ((List) this.items).get(i);
                NullChecks.checkParameter(suggestionItem, "item");
                suggestionViewHolder.item = suggestionItem;
                ((AppCompatTextView) suggestionViewHolder.binding.description).setText(suggestionItem.getBody());
                return;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        switch (this.viewType) {
            case 0:
                NullChecks.checkParameter(recyclerView, "parent");
                // attachToRoot is false, so RecyclerView attaches the row itself while the parent
                // still supplies the layout params.
                View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_service_menu, recyclerView, false);
                NullChecks.checkNotNull(inflate);
                return new IconViewHolder(this, inflate);
            case 1:
                NullChecks.checkParameter(recyclerView, "parent");
                NullChecks.checkParameter((ToggleBase) this.items, "loadState");
                View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.load_more, recyclerView, false);
                // i2 tracks the id being looked up, so the exception names the first required
                // child that is missing: loadMoreProgress if the progress bar is absent, otherwise
                // retry_contact.
                int i2 = R.id.loadMoreProgress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate2, R.id.loadMoreProgress);
                if (progressBar != null) {
                    i2 = R.id.retry_contact;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate2, R.id.retry_contact);
                    if (materialButton != null) {
                        int flags = LoadMoreBinding.flags;
                        // The binding is stored on the adapter; FooterViewHolder receives only the
                        // adapter and reads its views back from this field.
                        this.binding = new LoadMoreBinding((ConstraintLayout) inflate2, progressBar, materialButton);
                        return new FooterViewHolder(this);
                    }
                }
                // getResourceName gives the missing id in its package:type/name form for the
                // exception message.
                String resourceName = inflate2.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                NullChecks.checkParameter(recyclerView, "parent");
                View inflate3 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.suggestion_item_row, recyclerView, false);
                int i3 = R.id.description;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate3, R.id.description);
                if (appCompatTextView != null) {
                    i3 = R.id.start_chat;
                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate3, R.id.start_chat);
                    if (appCompatButton != null) {
                        // Same pattern as the footer: description is checked first, then
                        // start_chat, and the first missing view is named in the exception.
                        this.binding = new ChargeItemBinding((CardView) inflate3, appCompatTextView, appCompatButton);
                        ChargeItemBinding chargeItemBinding = (ChargeItemBinding) this.binding;
                        if (chargeItemBinding != null) {
                            return new SuggestionViewHolder(chargeItemBinding, (SuggestionBinder) this.listener);
                        }
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                }
                String resourceName2 = inflate3.getResources().getResourceName(i3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
    }
}
