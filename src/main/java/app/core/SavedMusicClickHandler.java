/*
 * One two-argument lambda class fills three roles chosen by kind. Kind 0 plays a clicked
 * MusicTrack and kind 1 plays a clicked EpisodeDetail. Any other kind is the composable content
 * that draws the saved-music screen. The content branch creates kind-0 and kind-1 instances of
 * this class as the track and episode click callbacks, all bound to the same fragment. Each
 * playback branch launches a task in the player view model's scope, passing the clicked item
 * together with the whole list.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.lifecycle.ViewModelKt;
import com.ixnevia.zigap.model.music.MusicTrack;
import com.ixnevia.zigap.model.podcast.EpisodeDetail;
import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicFragment;

import java.util.List;
import kotlin.jvm.internal.Lambda;

public final class SavedMusicClickHandler extends Lambda implements SuspendFunction2 {
   public final int kind;
   public final SavedMusicFragment fragment;

   public SavedMusicClickHandler(SavedMusicFragment fragment, int kind) {
      super(2);
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0: {
            MusicTrack clickedTrack = (MusicTrack)first;
            List fullList = (List)second;
            MusicPlayerViewModel trackViewModel = this.fragment.getPlayerViewModel();
            // Because the task runs in viewModelScope, its lifetime follows the player view model
            // rather than this handler or the composition.
            AppUtils.startCoroutine(ViewModelKt.getViewModelScope(trackViewModel), null, null, new PlayTrackTask(trackViewModel, clickedTrack, fullList, null), 3);
            return UnitValue.INSTANCE;
         }
         case 1: {
            EpisodeDetail clickedEpisode = (EpisodeDetail)first;
            List fullList = (List)second;
            MusicPlayerViewModel episodeViewModel = this.fragment.getPlayerViewModel();
            AppUtils.startCoroutine(ViewModelKt.getViewModelScope(episodeViewModel), null, null, new PlayEpisodeTask(episodeViewModel, clickedEpisode, fullList, null), 3);
            return UnitValue.INSTANCE;
         }
         default: {
            Composer composer = (Composer)first;
            ComposerImpl composerImpl;
            int changed = ((Number)second).intValue();
            // Compose skip check: changed = 2 gives 2 & 11 = 2 and skips if the composer allows
            // it, while changed = 3 gives 3 and always redraws.
            if ((changed & 11) == 2 && (composerImpl = (ComposerImpl)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               SavedMusicFragment fragment = this.fragment;
               // Fresh click handlers are built on every composition that is not skipped, each
               // holding the same fragment.
               AppUtils.SavedMusicScreen(fragment.getViewModel(), fragment.getMainViewModel(), fragment.getPlayerViewModel(), fragment.initialTabIndex, new BackPressAction(fragment), new SavedMusicClickHandler(fragment, 0), new SavedMusicClickHandler(fragment, 1), composer, 584);
            }

            return UnitValue.INSTANCE;
         }
      }
   }
}
