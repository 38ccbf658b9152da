/*
 * Binds promotion items into RecyclerView rows: a title, a seen indicator, a shortened Markdown
 * description ending in a styled span, and an image loaded with Glide. The Markdown renderer is
 * built lazily on the first bind and reused for all rows. markSeen flips the seen flag on matching
 * items and refreshes only those rows.
 */
package app.core;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.promotion.PromotionItem;

import java.util.ArrayList;
import java.util.List;

public final class PromotionAdapter extends RecyclerAdapterBase {
    public final UnaryCallback listener;
    public final List items;
    /**
     * Null until the first onBindViewHolder builds it, with plugins sized from that row's
     * description text size.
     */
    public MarkdownTextRenderer markdown;
    public final Context context;

    public PromotionAdapter(Context context, ArrayList items, UnaryLambda listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        PromotionViewHolder viewHolder = (PromotionViewHolder) holder;
        TextView descriptionView = viewHolder.descriptionView;
        // Built once, so heading and text sizes come from whichever row is bound first; later rows
        // reuse them even if their text size differs.
        if (this.markdown == null) {
            Context context2 = this.context;
            MarkwonBuilder builder = MarkdownTextRenderer.builder(context2);
            builder.addPlugin(new HeadingSizePlugin(descriptionView.getTextSize()));
            builder.addPlugin(new ContextPlugin(context2));
            builder.addPlugin(PipelineConfigurator.createDefault());
            float textSize = descriptionView.getTextSize();
            MarkwonConfigBuilder drawables = new MarkwonConfigBuilder(new TextSizeConfig(textSize));
            drawables.enabled = true;
            builder.addPlugin(new DrawablesPlugin(new Callback2(drawables)));
            builder.addPlugin(new AddEntryAction(7));
            markdown = builder.build();
        }

        PromotionItem item = (PromotionItem) this.items.get(position);
        String title = item.getTitle();
        // Falls back first to the primary title, then to a fixed string when both are null.
        if (title == null) {
            title = item.getPrimaryTitle();
            if (title == null) {
                title = "\u0628\u062f\u0648\u0646 \u0639\u0646\u0648\u0627\u0646";
            }
        }

        viewHolder.titleView.setText(title);

        // Both branches set the visibility, so a recycled holder never keeps the previous item's
        // state.
        if (item.isSeenByUser()) {
            viewHolder.seenIndicator.setVisibility(View.VISIBLE);
        } else {
            viewHolder.seenIndicator.setVisibility(View.GONE);
        }

        // Descriptions longer than 40 characters are cut to 40 and get "...", e.g. a 55-character
        // text becomes 43 characters; a null description becomes empty. The cut happens before the
        // pattern below runs, so a card-like number that crosses index 40 no longer matches.
        var holdersize = 40;
        String description;
        String string = (description = item.getDescription()) != null ? description : "";
        if (string.length() > holdersize) {
            String substring = string.substring(0, holdersize);
            RuntimeChecks.checkExpressionNotNull(substring, "substring(...)");
            string = substring + "...";
        }

        // Groups of four digits (Latin or Persian) are transformed first, then escapes and brackets are normalized
        String pattern = "([0-9\u06f0-\u06f9*]{4}[\\s\\u00A0-]*[0-9\u06f0-\u06f9*]{4}[\\s\\u00A0-]*[0-9\u06f0-\u06f9*]{4}[\\s\\u00A0-]*[0-9\u06f0-\u06f9*]{4})";
        // The pattern matches four groups of four characters drawn from 0-9, the Persian digits or
        // '*', joined by any run of whitespace, no-break spaces or hyphens. Replacements apply
        // from the innermost call outward, so the sequences backslash-n and /n become newlines
        // before every newline becomes two spaces plus a newline, the Markdown hard line break;
        // the bracket and parenthesis escapes then become $$.
        title = NumberParser.replace(NumberParser.replace(NumberParser.replace(NumberParser.replace(NumberParser.replace(
                NumberParser.replace(NumberParser.replace(
                        (new TextPattern(pattern)).replace(string, ComposableLambdas.cardNumberLtrTransform),
                        "\\n", "\n"), "/n", "\n"), "\n", "  \n"), "\\[", "$$"), "\\]", "$$"), "\\(", "$$"),
                "\\)", "$$");

        MarkdownTextRenderer renderer = this.markdown;
        RuntimeChecks.checkNotNull(renderer);
        String content = title;
        SpannableStringBuilder markdownSpann = renderer.render(content);
        SpannableStringBuilder text = new SpannableStringBuilder(markdownSpann);
        int start = text.length();
        // 13 is the length of the appended suffix including its leading space, so the span runs
        // exactly from start to the end of the text.
        holdersize = 13;
        String more = " \u0645\u0634\u0627\u0647\u062f\u0647 \u0628\u06cc\u0634\u062a\u0631";
        text.append(more);
        Typeface typeface = ResourcesCompat.getFont(viewHolder.itemView.getContext(), R.font.peyda_bold);
        Object span = new PromotionSpan(this, item, viewHolder, typeface);
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not join
        // the span.
        text.setSpan(span, start, start + holdersize, 33);

        descriptionView.setText(text);
        // LinkMovementMethod routes taps on the text to the ClickableSpan instances it contains.
        descriptionView.setMovementMethod(LinkMovementMethod.getInstance());

        // A gray color shows while loading and the logo on failure; the image is center-cropped
        // into the holder's view.
        var requests = com.bumptech.glide.Glide.with(viewHolder.itemView.getContext());
        int placeholder = android.R.color.darker_gray;
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requests.load(item.getImageUrl()).placeholder(placeholder))
                .error(R.drawable.zigap_logo)).transform(new CenterCrop())).into(viewHolder.imageView);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        RuntimeChecks.checkParameterNotNull(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        int layoutRes = R.layout.item_notification;
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = layoutInflater.inflate(layoutRes, parent, false);
        RuntimeChecks.checkNotNull(view);
        return new PromotionViewHolder(this, view);
    }

    /**
     * Ids are matched with List.contains, so duplicates in ids do no harm; items that are already
     * seen are skipped, so only rows whose flag actually flips are rebound.
     */
    public final void markSeen(List ids) {
        int count = this.items.size();

        for (int i = 0; i < count; ++i) {
            if (ids.contains(((PromotionItem) this.items.get(i)).getId())
                    && !((PromotionItem) this.items.get(i)).isSeenByUser()) {
                ((PromotionItem) this.items.get(i)).setSeenByUser(true);
                notifyItemChanged(i);
            }
        }
    }
}
