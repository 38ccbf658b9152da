/*
 * Declares the favorite calls for tracks and podcast episodes: each POST adds and each DELETE
 * removes the id in its path, answering SavedMusicResponse, while the two GETs list what is saved.
 */
package app.core

import com.ixnevia.zigap.model.music.MusicApiResponse
import com.ixnevia.zigap.model.podcast.Episode
import com.ixnevia.zigap.model.savedmusic.SavedMusicResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The server's saved-music calls; each feature adds the calls its code makes. */
interface ApiSavedMusic {
    @POST("music/favorite/{id}")
    suspend fun addFavorite(@Path("id") musicId: Int): SavedMusicResponse

    @DELETE("music/favorite/{id}")
    suspend fun removeFavorite(@Path("id") musicId: Int): SavedMusicResponse

    @POST("podcast/favorite/{id}")
    suspend fun addFavoriteEpisode(@Path("id") episodeId: Int): SavedMusicResponse

    @DELETE("podcast/favorite/{id}")
    suspend fun removeFavoriteEpisode(@Path("id") episodeId: Int): SavedMusicResponse

    /**
     * Saved tracks come in the same MusicApiResponse shape as ApiMusic's track pages.
     */
    @GET("music/favorite")
    suspend fun getSavedMusic(): MusicApiResponse

    /**
     * Saved episodes come as Episode, the shape ApiMusic.getEpisodes answers.
     */
    @GET("podcast/favorite")
    suspend fun getSavedEpisodes(): Episode
}
