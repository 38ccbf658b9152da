package app.core

import com.ixnevia.zigap.model.podcast.PodcastApiResponse
import com.ixnevia.zigap.model.podcast.PodcastPauseTimeResponse
import com.ixnevia.zigap.model.music.MusicApiResponse
import com.ixnevia.zigap.model.music.MusicDownloaded
import com.ixnevia.zigap.model.player.AlbumData
import com.ixnevia.zigap.model.podcast.Episode
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/** The server's music and podcast calls; each feature adds the calls its code makes. */
interface ApiMusic {
    /** Stores where an episode was paused, in seconds. */
    @POST("podcast/pausedtime")
    suspend fun getPodcastPauseTime(
        @Query("episodeId") episodeId: Int,
        @Query("pausedTimeSeconds") pausedTimeSeconds: Float,
    ): PodcastPauseTimeResponse

    /** A page of the tracks at a chat answer's url (a search, an album, a playlist). */
    @GET
    suspend fun getTracks(@Url url: String, @Query("page") page: Int): MusicApiResponse

    /** A page of the albums at a chat answer's url (a list of albums). */
    @GET
    suspend fun getAlbums(@Url url: String, @Query("page") page: Int): AlbumData

    /** A page of the episodes at a chat answer's url. */
    @GET
    suspend fun getEpisodes(@Url url: String, @Query("page") page: Int): Episode

    /** A page of the podcasts at a chat answer's url (a list of podcasts). */
    @GET
    suspend fun getPodcasts(@Url url: String, @Query("page") page: Int): PodcastApiResponse

    /** The spoken tracks of a chat's episode summary. */
    @GET("podcast/summarytts/{chatId}")
    suspend fun getSummaryTts(@Path("chatId") chatId: Int): MusicApiResponse

    /** A track's download: the cdn link its audio plays from. */
    @GET("music/download/{id}")
    suspend fun getDownloadedTrack(@Path("id") id: Int): MusicDownloaded
}
