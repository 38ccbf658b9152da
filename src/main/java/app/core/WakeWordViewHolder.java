/*
 * Row holder for the wake-word item. The constructor checks that the item view contains the
 * bot_container, bot_space, bot_text_wakeWord, btn_wakeWord and view3 children. It keeps only the
 * text and button in its binding and fails with the first missing id.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixnevia.zigap.R;

public final class WakeWordViewHolder extends BaseViewHolder {
    public final RemoteMessageNotification binding;
    public final Context context;
    public final VoicePlaybackAdapter baseAdapter;

    public WakeWordViewHolder(Context context, View itemView, VoicePlaybackAdapter baseAdapter) {
        super(itemView);
        Intrinsics.checkNotNullParameter(baseAdapter, "baseAdapter");
        this.context = context;
        this.baseAdapter = baseAdapter;
        // i tracks the id checked last, so the exception names the first missing child.
        int i = R.id.bot_container;
        if ((LinearLayout) ViewBindings.findChildViewById(itemView, R.id.bot_container) != null) {
            i = R.id.bot_space;
            if (ViewBindings.findChildViewById(itemView, R.id.bot_space) != null) {
                i = R.id.bot_text_wakeWord;
                TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.bot_text_wakeWord);
                if (textView != null) {
                    i = R.id.btn_wakeWord;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(itemView, R.id.btn_wakeWord);
                    if (materialButton != null) {
                        i = R.id.view3;
                        if (ViewBindings.findChildViewById(itemView, R.id.view3) != null) {
                            // The item view itself must be a CardView, otherwise this cast throws
                            // ClassCastException before the binding is set.
                            CardView cardView = (CardView) itemView;
                            // Only the text and button found above go into the binding; the other
                            // checked views are not kept.
                            this.binding = new RemoteMessageNotification(23, textView, materialButton, false);
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i)));
    }


}
