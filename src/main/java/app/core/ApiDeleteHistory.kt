package app.core

/** The server's chat-history deletion calls; each feature adds the calls its code makes. */
interface ApiDeleteHistory {
    /** Deletes the chats the body names (the deleteallchat link). */
    @retrofit2.http.HTTP(method = "DELETE", hasBody = true)
    suspend fun deleteHistory(@retrofit2.http.Url url: String, @retrofit2.http.Body body: com.ixnevia.zigap.model.deletehistory.BodyDeleteHistory): com.ixnevia.zigap.model.deletehistory.ResponseDeleteHistory
}
