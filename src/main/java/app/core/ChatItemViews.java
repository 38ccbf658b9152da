package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of the product list row (ChatItemHolder) that it looks up and binds. */
public final class ChatItemViews {
    public View botPlay;
    public TextView botText;
    public TextView botTimeText;
    public ImageView copy;
    public ImageView forward;
    public RecyclerView list;
    public ImageView previous;
    public ProgressBar progressBar;
    public ImageView reload;
    public ImageView dislikeFeedback;
    public ImageView likeFeedback;
    public TextView titleScreen;

    /** kind is R8's tag of the merged view-holder class; this one has only the product row's views. */
    public ChatItemViews(int kind) {
    }
}
