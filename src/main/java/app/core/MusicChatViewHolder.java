/*
 * Holds the views of one audio chat row and fills them from a Chat. The constructor looks up every
 * required child view, fails with the missing view's resource name, and keeps the ones it uses in
 * a ViewRefs bundle plus a coroutine scope on the UI dispatcher. bind resets the player widgets,
 * launches a ChatCoroutine on a fresh scope, then either shows an error row or, for the first
 * music entry, loads the cover, builds the title, may start auto-play through PlayerHolder, and
 * installs the click, long-click and seek listeners.
 */
package app.core;

import kotlinx.coroutines.Job;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.music.Audio;

/**
 * A ViewHolder class representing a single audio message in the RecyclerView.
 * Displays the audio message information and provides a custom player for the audio file.
 * Create a new instance of the MusicChatViewHolder with the given view and base adapter.
 *
 * @param view        The View that represents the UI for the music chat item.
 * @param baseAdapter The base adapter associated with the RecyclerView.
 * @noinspection deprecation
 */
public final class MusicChatViewHolder extends BaseViewHolder {

    /**
     * A reference to the base adapter associated with the RecyclerView.
     */
    public final VoicePlaybackAdapter adapter;

    /**
     * A flag indicating whether the user can long-click on the music chat item.
     */
    public final boolean canLongClick;

    /**
     * Scope on the UI dispatcher with its own Job; bind replaces it before launching ChatCoroutine
     * in it.
     */
    public CoroutineScope2 scope;

    /**
     * Chat last passed to bind; null until bind first runs.
     */
    public Chat chat;

    /**
     * Child views found by the constructor; bind casts each field to its widget type before use.
     */
    public final ViewRefs views;

    public MusicChatViewHolder(@NonNull View view, @NonNull VoicePlaybackAdapter baseAdapter) {
        super(view);
        this.adapter = baseAdapter;
        this.canLongClick = true;

        // Bind child views
        int id = R.id.bot_container;
        // id is set to each view's resource id just before that view is looked up, so when a
        // lookup returns null and the chain falls through, id still names the view that was
        // absent.
        LinearLayout botContainer = AppUtils.findOptionalView(view, R.id.bot_container);
        CheckBox checkBox;
        if (botContainer != null) {
            id = R.id.check_box;
            checkBox = AppUtils.findOptionalView(view, R.id.check_box);
            if (checkBox != null) {
                id = R.id.container;
                ConstraintLayout container = AppUtils.findOptionalView(view, R.id.container);
                if (container != null) {
                    id = R.id.currentPosition;
                    TextView currentPosition = AppUtils.findOptionalView(view, R.id.currentPosition);
                    if (currentPosition != null) {
                        id = R.id.image;
                        ImageFilterView image = AppUtils.findOptionalView(view, R.id.image);
                        if (image != null) {
                            id = R.id.playPauseMusic;
                            ImageView playPause = AppUtils.findOptionalView(view, R.id.playPauseMusic);
                            if (playPause != null) {
                                id = R.id.progress_bar;
                                ProgressBar progressBar = AppUtils.findOptionalView(view, R.id.progress_bar);
                                if (progressBar != null) {
                                    id = R.id.seekBar;
                                    SeekBar seekBar = AppUtils.findOptionalView(view, R.id.seekBar);
                                    if (seekBar != null) {
                                        id = R.id.select_view;
                                        View selectView = AppUtils.findOptionalView(view, R.id.select_view);
                                        if (selectView != null) {
                                            id = R.id.shadow;
                                            View shadow = AppUtils.findOptionalView(view, R.id.shadow);
                                            if (shadow != null) {
                                                id = R.id.title;
                                                TextView title = AppUtils.findOptionalView(view, R.id.title);
                                                if (title != null) {
                                                    id = R.id.totalDuration;
                                                    TextView totalDuration = AppUtils.findOptionalView(view, R.id.totalDuration);
                                                    if (totalDuration != null) {
                                                        id = R.id.view3;
                                                        View view3 = AppUtils.findOptionalView(view, R.id.view3);
                                                        if (view3 != null) {
                                                            // Reached only when all thirteen lookups succeeded;
                                                            // container, select_view, shadow and view3 must
                                                            // exist even though they are not kept.
                                                            ViewRefs refs = new ViewRefs();
                                                            // The root view itself must be a CardView, or this
                                                            // cast throws.
                                                            refs.card = (CardView) view;
                                                            refs.botContainer = botContainer;
                                                            refs.checkBox = checkBox;
                                                            refs.currentPosition = currentPosition;
                                                            refs.image = image;
                                                            refs.playPause = playPause;
                                                            refs.progressBar = progressBar;
                                                            refs.seekBar = seekBar;
                                                            refs.title = title;
                                                            refs.totalDuration = totalDuration;
                                                            this.views = refs;
                                                            BackgroundDispatcher backgroundDispatcher = DispatcherRegistry.background;
                                                            UiDispatcher uiDispatcher = UiDispatcherLoader.dispatcher;
                                                            // The holder's first scope combines the UI
                                                            // dispatcher with a new Job, so coroutines launched
                                                            // in it run on that dispatcher.
                                                            Job job = JobFactory.create();
                                                            this.scope = ScopeFactory.create(ContextUtils.combine(uiDispatcher, job));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the id set last into its
        // resource name, so a row missing only R.id.shadow reports the name of that id.
        String resources = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resources));
    }

    /**
     * Binds the data from the Chat object to the views in the ViewHolder.
     *
     * @param viewHolder The ViewHolder to bind to.
     * @param chat       The Chat object containing the audio message data.
     * @noinspection ReassignedVariable, unchecked
     */
    public final void bind(BaseViewHolder viewHolder, @NonNull Chat chat) {

        // Setting chat information
        this.chat = chat;

        // These holders are passed to ChatCoroutine and to the listeners below, so all of them
        // refer to the same Audio and the same play flag.
        var seekBarHolder = new GenderHolder();
        var audio = new Audio();
        seekBarHolder.value = audio;
        var isPlaying = new BoolRef();

        // Show the play icon
        ((ImageView) views.playPause).setImageResource(R.drawable.round_play_arrow_24);

        final ImageView playPause = (ImageView) views.playPause;
        final ProgressBar progressBar = (ProgressBar) views.progressBar;

        // Set the visibility of the play button and progress bar
        playPause.setVisibility(View.VISIBLE);
        // Each bind restores the idle look, since a reused holder may still show the play state of
        // a previous row.
        progressBar.setVisibility(View.GONE);

        // Set the total duration of the audio message
        String duration = audio.getDuration();
        // A null duration or position shows as empty text, and a null seek bar max or progress
        // becomes 0.
        if (duration == null) duration = "";
        ((TextView) views.totalDuration).setText(duration);

        // Set the current position of the audio message
        String currentPosition = audio.getCurrentPosition();
        if (currentPosition == null) currentPosition = "";
        ((TextView) views.currentPosition).setText(currentPosition);

        // Set the maximum seek progress
        Integer seekBarMax2 = audio.getSeekBarMax();
        int seekBarMax = seekBarMax2 != null ? seekBarMax2 : 0;
        ((SeekBar) views.seekBar).setMax(seekBarMax);

        // Set the current seek progress
        Integer seekBarProgress = audio.getSeekBarProgress();
        int seekBarProgress2 = seekBarProgress != null ? seekBarProgress : 0;
        ((SeekBar) views.seekBar).setProgress(seekBarProgress2);

        BackgroundDispatcher backgroundDispatcher = DispatcherRegistry.background;
        UiDispatcher uiDispatcher = UiDispatcherLoader.dispatcher;
        Job job = JobFactory.create();
        // The scope field is replaced on every bind before ChatCoroutine is launched in the new
        // scope.
        this.scope = ScopeFactory.create(ContextUtils.combine(uiDispatcher, job));

        // ChatCoroutine starts before the type check below, so it also runs for error rows.
        CoroutineLauncher.startCoroutine(
                scope,
                null,
                null,
                new ChatCoroutine(this, null, isPlaying, seekBarHolder, chat),
                3
        );

        // Set views
        String type = chat.getType();
        // Rows whose type starts with "error" clear both listeners so handlers set by an earlier
        // bind stop firing, then show the chat text with the note icon; the play icon and seek bar
        // keep the reset state.
        if (type != null && StringUtils.startsWith(type, "error", false)) {
            playPause.setOnClickListener(null);
            ((SeekBar) views.seekBar).setOnSeekBarChangeListener(null);
            ((ImageFilterView) views.image).setImageResource(R.drawable.round_music_note_24);
            ((TextView) views.title).setText(chat.getText());
            ((TextView) views.title).setSelected(true);
            return;
        }

        // Only the first music entry is used; a null or empty list leaves title, cover and every
        // listener unset by this bind.
        var musics = chat.getMusics();
        if (musics != null && !musics.isEmpty()) {

            var music = musics.get(0);

            // The cover link is loaded into the image at size 800 without crossfade, with the note
            // icon shown while loading and on failure, and with memory and disk caching enabled.
            var path = (ImageFilterView) views.image;
            CoverImageLoader loader = AlignmentHorizontal.getLoader(path.getContext());
            ImageRequestBuilder request = new ImageRequestBuilder(path.getContext());
            request.data = music.getCoverLink();
            request.into(path);
            request.noCrossfade();
            request.size(800);
            request.placeholderRes = R.drawable.round_music_note_24;
            request.placeholder = null;
            request.errorRes = R.drawable.round_music_note_24;
            request.error = null;
            request.diskCachePolicy2 = CachingPolicy.ENABLED;
            request.memoryCachePolicy = CachingPolicy.ENABLED;
            loader.enqueue(request.build());

            // The title joins the music name, " - " and the artist name, each null taken as empty:
            // name "Song" with no artist gives "Song - ".
            StringBuilder title = new StringBuilder();
            String artistName = music.getMusicName();
            if (artistName == null) artistName = "";
            StringBuilder append = title.append(artistName).append(" - ");
            String artistName1 = music.getArtistName();
            if (artistName1 == null) artistName1 = "";

            ((TextView) views.title).setText(append.append(artistName1).toString());
            // Empty fallback gives the ChatStates lookup and PlayClickListener a non-null key.
            String chatId = chat.getId();
            if (chatId == null) {
                chatId = "";
            }

            // Auto-play only the newest chat when nothing else blocks it
            if (Equality.areEqual(AppPreferences.getCheckAutoPlayEnabled(), Boolean.TRUE)) {
                var adapter = this.adapter;
                Chat firstChat = (Chat) ListUtils.firstOrNull(adapter.getChats());
                // With an empty list firstOrNull gives null, so the ids compare equal only when
                // this chat's id is null too.
                boolean isFirstChat = Equality.areEqual(firstChat == null ? null : firstChat.getId(), chat.getId());
                if (isFirstChat) {
                    if (!adapter.muted) {
                        var chattingStates = ChatStates.chattingStates;
                        var state = chattingStates.get(chatId);
                        if (!Equality.areEqual(state, Boolean.TRUE)) {
                            if (!adapter.showingControls) {

                                Context playerContext = PlayerHolder.context;
                                // Active PlayerHolder playback is paused and a playing VoicePlayer
                                // released first, so the new track does not play over another
                                // source.
                                if (PlayerHolder.isActive()) {
                                    PlayerHolder.pausePlayback();
                                }
                                if (VoicePlayer.playing) {
                                    VoicePlayer.release();
                                }

                                // play receives the chat id, the music link, the cover link and
                                // the display title, each null replaced by the empty string.
                                String str = "";
                                String chatId1 = chat.getId();
                                if (chatId1 == null) {
                                    chatId1 = str;
                                }
                                String coverLink = music.getMusicLink();
                                if (coverLink == null) {
                                    coverLink = str;
                                }
                                String albumUrl = music.getCoverLink();
                                if (albumUrl == null) {
                                    albumUrl = str;
                                }
                                StringBuilder audioTrackTitle = new StringBuilder();
                                String musicName = music.getMusicName();
                                if (musicName == null) {
                                    musicName = str;
                                }
                                // str starts empty and takes the artist name only when it is
                                // non-null, so it serves both as the null fallback and as the
                                // artist part of the title.
                                StringBuilder append2 = audioTrackTitle.append(musicName).append(" - ");
                                String artistName2 = music.getArtistName();
                                if (artistName2 != null) {
                                    str = artistName2;
                                }
                                PlayerHolder.play(chatId1, coverLink, albumUrl, append2.append(str).toString());
                            }
                        }
                    }
                }
            }
            // The click listener gets the same isPlaying flag shared with ChatCoroutine, and
            // chatId here is the empty string when the chat has no id.
            playPause.setOnClickListener(new PlayClickListener(this, isPlaying, chatId, chat, music));
            ((TextView) views.title).setSelected(true);
            ((SeekBar) views.seekBar).setOnSeekBarChangeListener(new SeekChangeListener(seekBarHolder, this, chat, 0));

            // canLongClick is final and set true in the constructor, so this listener is installed
            // on every bind that reaches this point.
            if (canLongClick) {
                ((CardView) views.card).setOnLongClickListener(new LongClickListener(this, 0, viewHolder));
            }
            ((CardView) views.card).setOnClickListener(new ClickRouter(this, 0, viewHolder));
        }
    }
}
