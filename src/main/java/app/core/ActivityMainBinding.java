/*
 * Inflates layout/activity_main and looks up its views once, keeping them as final fields that
 * callers read directly. The only way in is inflate, which inflates with no parent and hands the
 * DrawerLayout root to the private constructor. The constructor then makes one findViewById call
 * per field against that root. The same root serves as both rootView and drawerLayout, and getRoot
 * returns it for ViewBinding callers.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixnevia.zigap.R;

/** View binding of layout/activity_main: the drawer, the screen container and the music bar. */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Private, so getRoot is the way to reach it; drawerLayout holds the same object.
     */
    private final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final MaterialButton btnMenu;
    public final MaterialButton btnNewChat;
    public final FrameLayout containerFragment;
    public final View overlay;
    public final ProgressBar progressBar;
    public final LinearLayout musicPlayerView;
    public final ImageView image;
    public final ImageButton playPauseButton;
    public final TextView musicTitle;
    public final SeekBar musicSeekBar;
    public final TextView musicCurrentTime;
    public final TextView musicDuration;
    public final TextView profileName;
    public final TextView subscriptionTitle;
    public final TextView limitBadge;
    public final MaterialButton subscriptionButton;
    public final MaterialButton btnZigapPay;
    public final MaterialButton btnVoiceCloning;
    public final MaterialButton btnSearch;
    public final LinearLayout searchContainer;
    public final EditText searchInput;
    public final TextView statusText;
    public final ProgressBar progress;
    public final RecyclerView resultsList;
    public final MaterialButton btnNotifications;
    public final MaterialButton btnSurpriseMe;

    /**
     * A view whose id is absent from the layout is stored as null, and a caller only meets that
     * null when it uses the field.
     */
    private ActivityMainBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        // The root is the drawer itself, so this field needs no lookup and both fields refer to
        // one view.
        this.drawerLayout = rootView;
        // Each lookup searches the whole inflated tree from the root, including the drawer content
        // and the music bar. The result is cast to the field's type, so an id bound to a view of
        // another class throws ClassCastException here.
        this.btnMenu = rootView.findViewById(R.id.btn_menu);
        this.btnNewChat = rootView.findViewById(R.id.btn_new_chat);
        this.containerFragment = rootView.findViewById(R.id.container_fragment);
        this.overlay = rootView.findViewById(R.id.overlay);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
        this.musicPlayerView = rootView.findViewById(R.id.music_player_view);
        this.image = rootView.findViewById(R.id.image);
        this.playPauseButton = rootView.findViewById(R.id.play_pause_button);
        this.musicTitle = rootView.findViewById(R.id.music_title);
        this.musicSeekBar = rootView.findViewById(R.id.music_seek_bar);
        this.musicCurrentTime = rootView.findViewById(R.id.music_current_time);
        this.musicDuration = rootView.findViewById(R.id.music_duration);
        this.profileName = rootView.findViewById(R.id.profile_name);
        this.subscriptionTitle = rootView.findViewById(R.id.subscription_title);
        this.limitBadge = rootView.findViewById(R.id.limit_badge);
        this.subscriptionButton = rootView.findViewById(R.id.subscription_button);
        this.btnZigapPay = rootView.findViewById(R.id.btn_zigap_pay);
        this.btnVoiceCloning = rootView.findViewById(R.id.btn_voice_cloning);
        this.btnSearch = rootView.findViewById(R.id.btn_search);
        this.searchContainer = rootView.findViewById(R.id.search_container);
        this.searchInput = rootView.findViewById(R.id.search_input);
        this.statusText = rootView.findViewById(R.id.status_text);
        this.progress = rootView.findViewById(R.id.progress);
        this.resultsList = rootView.findViewById(R.id.results_list);
        this.btnNotifications = rootView.findViewById(R.id.btn_notifications);
        this.btnSurpriseMe = rootView.findViewById(R.id.btn_surprise_me);
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and attachToRoot false, the inflated tree is attached nowhere and gets no
     * parent layout params, so the caller must place it itself. The cast requires the layout's
     * root to be a DrawerLayout.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
