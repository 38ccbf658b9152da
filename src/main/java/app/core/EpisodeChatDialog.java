/*
 * Bottom sheet fragment that shows an episode's content through a ComposeView. When dismissed, it
 * clears the player's pending ad, stops the adapter's playback and acts once on the adapter's two
 * pending flags. The player and main view models are held as LazyViewModel instances and read
 * through getValue.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.podcast.EpisodeDetail;
import com.ixnevia.zigap.ui.main.MainViewModel;

import unnamed.SheetContent;

public final class EpisodeChatDialog extends BaseSheetFragment {
    public final VoicePlaybackAdapter chatAdapter;
    public final EpisodeDetail episode;
    public final LazyViewModel playerViewModel;
    public final LazyViewModel mainViewModel;

    public EpisodeChatDialog(EpisodeDetail episode, VoicePlaybackAdapter chatAdapter) {
        // Only chatAdapter is checked; episode may be null and is stored as given.
        NullChecks.checkParameter(chatAdapter, "chatAdapter");
        this.episode = episode;
        this.chatAdapter = chatAdapter;
        this.playerViewModel = new LazyViewModel(ClassLookup.classOf(MusicPlayerViewModel.class), new StoreOwnerProvider(this, 22), new StoreOwnerProvider(this, 24),
                new StoreOwnerProvider(this, 23));
        this.mainViewModel = new LazyViewModel(ClassLookup.classOf(MainViewModel.class), new StoreOwnerProvider(this, 25), new StoreOwnerProvider(this, 27),
                new StoreOwnerProvider(this, 26));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = R.style.CustomBottomSheetDialogTheme;
        // Style 0 keeps the normal dialog style, while the custom bottom sheet theme sets the
        // look.
        this.setStyle(0, style);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameter(inflater, "inflater");
        Context context = this.requireContext();
        NullChecks.checkExpression(context, "requireContext(...)");
        ComposeView composeView = new ComposeView(context, null, 6);
        // SheetContent is handed this fragment, so the composed content works against this
        // instance's fields.
        composeView.setContent(new ComposableAction(
                1311268614,
                true,
                new SheetContent(
                        27,
                        this
                )
        ));
        return composeView;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        NullChecks.checkParameter(dialog, "dialog");
        // super.onDismiss runs first. Then the pending ad is cleared before stopPlayback, and both
        // flags are read only after playback has stopped.
        super.onDismiss(dialog);
        ((MusicPlayerViewModel) playerViewModel.getValue()).pendingAd.update(null);
        VoicePlaybackAdapter adapter = this.chatAdapter;
        adapter.stopPlayback();
        // A pending download makes the player view model run maybeShowAd.
        if (adapter.pendingDownload) {
            ((MusicPlayerViewModel) playerViewModel.getValue()).maybeShowAd();
        }

        if (adapter.pendingExport) {
            Context appContext = PlayerHolder.appContext;
            PlayerHolder.resumePlayback();
        }

        // Both flags are reset only after they have been acted on, so the next dismissal starts
        // from false.
        adapter.pendingDownload = false;
        adapter.pendingExport = false;
    }
}
