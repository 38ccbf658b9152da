package app.core

import com.ixnevia.zigap.model.deleteall.ResponseDeleteAll
import retrofit2.http.DELETE
import retrofit2.http.Url

/** The server's delete-everything calls: all chats (the "deleteallchat" link) and the whole account. */
interface ApiDeleteAll {
    @DELETE
    suspend fun deleteAll(@Url url: String): ResponseDeleteAll

    @DELETE("profile")
    suspend fun deleteAccount(): ResponseDeleteAll
}
