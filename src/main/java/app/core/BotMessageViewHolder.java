/*
 * Fills a chat row card with a localized notice that the message is unsupported, a time label and
 * a download button. The constructor resolves the row's child views once and stops at the first
 * one that is absent. It keeps the notice, time label and button in a DrawerHolder as first,
 * second and third. bindChat then rewrites all three on every bind: the time label's visibility
 * follows the chat's finished flag, and the texts come from AppState.policyCache with string
 * resources as fallback.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.language.Language;

import java.util.Calendar;

public final class BotMessageViewHolder extends BaseViewHolder {
    public final Context context;
    public final boolean showFinished;
    public final DrawerHolder binding;

    /**
     * Each lookup stores its id in i before checking, so the exception names the first missing
     * view. bot_container and view3 are only checked for presence. The root view itself must be a
     * CardView, or the cast throws.
     */
    public BotMessageViewHolder(Context context, View view, VoicePlaybackAdapter baseAdapter) {
        super(view);
        Intrinsics.checkNotNullParameter(baseAdapter, "baseAdapter");
        this.context = context;
        this.showFinished = true;
        int i = R.id.bot_container;
        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.bot_container)) != null) {
            i = R.id.bot_text_unsupported;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.bot_text_unsupported);
            if (textView != null) {
                i = R.id.bot_time_text;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.bot_time_text);
                if (textView2 != null) {
                    i = R.id.btn_cta_download;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_cta_download);
                    if (materialButton != null) {
                        i = R.id.view3;
                        if (ViewBindings.findChildViewById(view, R.id.view3) != null) {
                            CardView cardView = (CardView) view;
                            this.binding = new DrawerHolder(textView, textView2, materialButton, 8);
                            return;
                        }
                    }
                }
            }
        }
        String strConcat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(strConcat);
    }

    /** bindChat under the name ChatAdapter2 calls. */
    public final void bind(Chat chat) {
        bindChat(chat);
    }

    public final void bindChat(Chat chat) {
        Intrinsics.checkNotNullParameter(chat, "chat");
        DrawerHolder drawerHolder = this.binding;
        // With showFinished fixed to true, visibility depends only on chat.getFinished().
        // INVISIBLE keeps the label's space in the layout, unlike GONE.
        if (chat.getFinished() && this.showFinished) {
            ((TextView) drawerHolder.second).setVisibility(View.VISIBLE);
        } else {
            ((TextView) drawerHolder.second).setVisibility(View.INVISIBLE);
        }
        long timestamp = chat.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, read in the device's
        // default time zone. Each is padded to two digits, so 9:05 gives "09" and "05".
        String hour = String.valueOf(calendar.get(11));
        String minute = String.valueOf(calendar.get(12));
        if (hour.length() == 1) {
            hour = "0".concat(hour);
        }
        if (minute.length() == 1) {
            minute = "0".concat(minute);
        }
        ((TextView) drawerHolder.second).setText(PathBuilder2.concat(minute, " : ", hour));
        TextView textView = (TextView) drawerHolder.first;
        String language = AppState.currentLanguage;
        // A missing cache entry and a null value both fall back to the bundled string resource, so
        // the view gets text either way.
        Language language2 = (Language) AppState.policyCache.get("bot_text_unsupported");
        Context context = this.context;
        String value;
        if (language2 == null || (value = language2.getValue()) == null) {
            value = context.getString(R.string.bot_text_unsupported);
        }
        textView.setText(value);
        MaterialButton materialButton = (MaterialButton) drawerHolder.third;
        Language language4 = (Language) AppState.policyCache.get("btn_cta_download");
        String value2;
        if (language4 == null || (value2 = language4.getValue()) == null) {
            value2 = context.getString(R.string.btn_cta_download);
        }
        materialButton.setText(value2);
        ((MaterialButton) drawerHolder.third).setOnClickListener(new ClickHandler3(26, this));
    }
}
