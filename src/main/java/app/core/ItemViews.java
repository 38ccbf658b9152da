/*
 * A plain holder for one item layout's views, filled once by the constructor and never reassigned.
 */
package app.core;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViews {
    public final AppCompatImageView leadingIcon;
    public final RecyclerView list;
    public final ImageView actionButton;
    public final ImageView closeButton;
    public final ImageView moreButton;
    public final TextView subtitle;
    public final ImageView thumbnail;
    public final TextView title;
    /** The title under the name the rows' copy buttons read it by. */
    public final TextView messageText;

    /**
     * The parameter order differs from field order: the first image view is the thumbnail, and the
     * last three are the action, close and more buttons.
     */
    public ItemViews(AppCompatImageView appCompatImageView, TextView textView, TextView textView2, ImageView imageView, RecyclerView recyclerView, ImageView imageView2, ImageView imageView3, ImageView imageView4) {
        this.leadingIcon = appCompatImageView;
        this.title = textView;
        // This is the same object as title, so changes made through either field show in both.
        this.messageText = textView;
        this.subtitle = textView2;
        this.thumbnail = imageView;
        this.list = recyclerView;
        this.actionButton = imageView2;
        this.closeButton = imageView3;
        this.moreButton = imageView4;
    }
}
