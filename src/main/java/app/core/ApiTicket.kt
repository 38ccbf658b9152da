package app.core

/** The server's support-ticket calls; each feature adds the calls its code makes. */
interface ApiTicket {
    /** A page of the cinema tickets at an answer's link. */
    @retrofit2.http.GET
    suspend fun tickets(@retrofit2.http.Url url: String, @retrofit2.http.Query("page") page: Int): Any?
}
