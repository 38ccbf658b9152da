/*
 * Clickable text span for a promotion item. A click passes the item to the host adapter's
 * listener. Drawing uses the dark black color from the holder's root view context, no underline,
 * and the given typeface or the bold default.
 */
package app.core;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.promotion.PromotionItem;

public final class PromotionSpan extends ClickableSpan {
    public final PromotionHolder callbackHolder;
    public final PromotionAdapter host;
    public final PromotionItem item;
    public final Typeface typeface;

    public PromotionSpan(PromotionAdapter host, PromotionItem item, PromotionHolder callbackHolder, Typeface typeface) {
        super();
        this.host = host;
        this.item = item;
        this.callbackHolder = callbackHolder;
        this.typeface = typeface;
    }

    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.host.listener.invoke(this.item);
    }

    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The base ClickableSpan sets the link color and an underline; it runs first so that the
        // lines after it override both.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(ContextCompat.getColor(this.callbackHolder.rootView.getContext(), R.color.dark_black));
        Typeface typefaceToUse = this.typeface;
        if (typefaceToUse == null) {
            typefaceToUse = Typeface.DEFAULT_BOLD;
        }
        ds.setTypeface(typefaceToUse);
    }
}
