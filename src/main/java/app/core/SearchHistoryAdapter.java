/*
 * Binds chat search results to history rows: each row shows the session title, a relative date and
 * the matched text, with every occurrence of the highlighted query drawn bold in a fixed colour.
 * Items come from the differ's current list, and onCreateViewHolder builds the row binding from
 * the inflated layout. A row click is passed to a ClickDispatcher together with the session.
 */
package app.core;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.search.ChatSearchResponse;
import kotlin.jvm.functions.Function1;

public final class SearchHistoryAdapter extends SearchAdapter {
    /**
     * Kept from the constructor; binding here does not call it directly.
     */
    public final Function1 clickListener;

    public SearchHistoryAdapter(MainSessionActions onSessionClicked) {
        super(new HistoryDiffCallback(1));
        this.clickListener = onSessionClicked;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        SearchHistoryViewHolder viewHolder = (SearchHistoryViewHolder) holder;
        Object item = differ.currentList.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        ChatSearchResponse session = (ChatSearchResponse) item;
        String sessionTitle = session.getText();
        SpannableString spannableTitle = new SpannableString(sessionTitle);
        String query = session.getHighlightedText();
        // An empty query or text skips highlighting and leaves the description unstyled.
        if (query.length() > 0 && sessionTitle.length() > 0) {
            int startIndex = StringUtils.indexOf(sessionTitle, query, 0, true, 2);
            while (startIndex >= 0) {
                int endIndex = query.length() + startIndex;
                // Spans are only set when the match fits inside the text.
                if (endIndex <= sessionTitle.length()) {
                    spannableTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableTitle.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The next search starts one character after the previous match start, so
                // overlapping occurrences can each get styled.
                startIndex = StringUtils.nextIndexOf(startIndex + 1, sessionTitle, query, true);
            }
        }
        String date = AppUtils.formatRelativeDate(session.getCreatedOn());
        SearchHistoryItemBinding binding = viewHolder.binding;
        binding.title.setText(session.getChatSessionTitle());
        String date1 = date;
        // A null date is shown as an empty string.
        if (date == null) {
            date1 = "";
        }
        binding.date.setText(date1);
        binding.description.setText(spannableTitle);
        binding.root.setOnClickListener(new ClickDispatcher(viewHolder.adapter, 2, session));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false);
        // i always holds the id checked last, so the exception names the first missing view; the
        // chat icon is only checked for presence and is not kept.
        int i = R.id.chat_icon;
        if ((AppCompatImageView) ResultKtKt.findChildView(inflate, R.id.chat_icon) != null) {
            i = R.id.date;
            TextView textView = (TextView) ResultKtKt.findChildView(inflate, R.id.date);
            if (textView != null) {
                i = R.id.txt_description;
                TextView textView2 = (TextView) ResultKtKt.findChildView(inflate, R.id.txt_description);
                if (textView2 != null) {
                    i = R.id.txt_title;
                    TextView textView3 = (TextView) ResultKtKt.findChildView(inflate, R.id.txt_title);
                    if (textView3 != null) {
                        return new SearchHistoryViewHolder(this, new SearchHistoryItemBinding((ConstraintLayout) inflate, textView, textView2, textView3));
                    }
                }
            }
        }
        // Reached when any required child is absent from item_search_history.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
