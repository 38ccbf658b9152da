/*
 * Collector for three kinds of player events sent to a MusicPlayerViewModel. Kind 0 takes a pair
 * of an id and a flag and updates favorite state. Kind 1 takes an episode and its episode list,
 * publishes sections and the list, turns each episode into a track, and prepares the player with a
 * start position. Any other kind takes a PlaybackRequest and hands a PlaybackInfo built from its
 * track and playlist to onPlaybackInfo. Every branch returns UnitValue.INSTANCE.
 */
package app.core;

import com.ixnevia.zigap.model.music.MusicDownloaded;
import com.ixnevia.zigap.model.music.PlaybackInfo;
import com.ixnevia.zigap.model.music.PlaybackRequest;
import com.ixnevia.zigap.model.podcast.EpisodeDetail;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlaybackCallback2 implements FlowCollector2 {
    public final int kind;
    public final MusicPlayerViewModel owner;

    public PlaybackCallback2(MusicPlayerViewModel musicPlayerViewModel, int i) {
        this.kind = i;
        this.owner = musicPlayerViewModel;
    }

    public final Object invoke(Object obj, Continuation2 continuation2) {
        int i = this.kind;
        MusicPlayerViewModel musicPlayerViewModel = this.owner;
        switch (i) {
            case 0:
                Pair pair = (Pair) obj;
                musicPlayerViewModel.updateFavorite(((Number) pair.getFirst()).intValue(), ((Boolean) pair.getSecond()).booleanValue());
                return UnitValue.INSTANCE;
            case 1:
                Pair pair2 = (Pair) obj;
                EpisodeDetail episodeDetail = (EpisodeDetail) pair2.getFirst();
                List list = (List) pair2.getSecond();
                MutableStateFlow mutableStateFlow = musicPlayerViewModel._sectionList;
                List sections = episodeDetail.getSections();
                // Null sections are replaced by n30.a_4 so the flow never receives null.
                if (sections == null) {
                    sections = n30.a_4;
                }
                mutableStateFlow.setValue(sections);
                Iterable<EpisodeDetail> iterable = list;
                // The track list is sized from the episode list, with 10 as the size when it is
                // not a known collection.
                ArrayList arrayList = new ArrayList(IterablesKt.sizeOrDefault(iterable, 10));
                for (EpisodeDetail linkOrEmpty : iterable) {
                    arrayList.add(linkOrEmpty.toMusicTrack());
                }
                musicPlayerViewModel._episodeDetails.setValue(list);
                episodeDetail.getAdvertisement();
                // Host falls back to "Unknown"; the file URL fills both link slots, duration is
                // scaled from minutes to milliseconds (3 becomes 180000), and the list size is
                // stored as the count.
                MusicDownloaded musicDownloaded = new MusicDownloaded(episodeDetail.getHost() == null ? "Unknown" : episodeDetail.getHost(), String.valueOf(episodeDetail.getFileUrl()), (int) (episodeDetail.getDurationMinutes() * 60 * 1000), String.valueOf(episodeDetail.getId()), episodeDetail.getCoverUrl(), String.valueOf(episodeDetail.getFileUrl()), episodeDetail.getTitle(), list.size(), new Integer(episodeDetail.getType()).toString());
                PlaybackInfo playbackInfo = new PlaybackInfo(musicDownloaded, arrayList);
                Float pausedTime = episodeDetail.getPausedTime();
                episodeDetail.getAdvertisement();
                // pausedTime is scaled by 1000 and truncated to a long, so 12.5 becomes 12500; a
                // null value starts playback at 0.
                musicPlayerViewModel.preparePlayer(playbackInfo, pausedTime != null ? (long) (((float) 1000) * pausedTime.floatValue()) : 0);
                return UnitValue.INSTANCE;
            default:
                PlaybackRequest playbackRequest = (PlaybackRequest) obj;
                // Artist falls back to "Unknown" and a null link to an empty string in both link
                // slots; the playlist serves as the track list and its size as the count.
                musicPlayerViewModel.onPlaybackInfo(new PlaybackInfo(new MusicDownloaded(playbackRequest.getTrack().getArtistName() == null ? "Unknown" : playbackRequest.getTrack().getArtistName(), playbackRequest.getTrack().getLink() == null ? "" : playbackRequest.getTrack().getLink(), playbackRequest.getTrack().getDuration(), String.valueOf(playbackRequest.getTrack().getId()), String.valueOf(playbackRequest.getTrack().getImageUrl()), playbackRequest.getTrack().getLink() == null ? "" : playbackRequest.getTrack().getLink(), playbackRequest.getTrack().getName(), playbackRequest.getPlaylist().size(), new Integer(playbackRequest.getTrack().getType()).toString()), playbackRequest.getPlaylist()));
                return UnitValue.INSTANCE;
        }
    }
}
