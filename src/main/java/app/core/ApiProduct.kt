package app.core

/** The server's product calls; each feature adds the calls its code makes. */
interface ApiProduct {
    /** A page of the products at an answer's link. */
    @retrofit2.http.GET
    suspend fun products(@retrofit2.http.Url url: String, @retrofit2.http.Query("page") page: Int): Any?
}
