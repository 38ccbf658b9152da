package app.core;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

/** The views of the music (AOD player) row that MusicChatViewHolder looks up and binds. */
public final class ViewRefs {
    public CardView card;
    public LinearLayout botContainer;
    public CheckBox checkBox;
    public TextView currentPosition;
    public ImageFilterView image;
    public ImageView playPause;
    public ProgressBar progressBar;
    public SeekBar seekBar;
    public TextView title;
    public TextView totalDuration;
}
