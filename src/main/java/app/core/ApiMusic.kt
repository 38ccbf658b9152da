package app.core

import com.ixnevia.zigap.model.podcast.PodcastPauseTimeResponse
import retrofit2.http.POST
import retrofit2.http.Query

/** The server's music and podcast calls; each feature adds the calls its code makes. */
interface ApiMusic {
    /** Stores where an episode was paused, in seconds. */
    @POST("podcast/pausedtime")
    suspend fun getPodcastPauseTime(
        @Query("episodeId") episodeId: Int,
        @Query("pausedTimeSeconds") pausedTimeSeconds: Float,
    ): PodcastPauseTimeResponse
}
