package app.core

import com.ixnevia.zigap.model.share.ResponseShare
import com.ixnevia.zigap.model.toggle_share.ResponseToggleShare
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The server's share calls: a share link for a message or session, and turning it off. */
interface ApiShare {
    @GET
    suspend fun share(@Url url: String, @Query("type") type: String?): Response<ResponseShare>

    @GET
    suspend fun toggleShare(@Url url: String, @Query("type") type: String?, @Query("enable") enable: Boolean): Response<ResponseToggleShare>
}
