package app.core

/** The server's suggestion calls; each feature adds the calls its code makes. */
interface ApiSuggestion {
    /** The first screen's ice breakers (the empty state's suggestions). */
    @retrofit2.http.GET("suggestion/icebreakers")
    suspend fun iceBreakers(): retrofit2.Response<com.ixnevia.zigap.model.emptystate.EmptyState>

    /** The suggested questions of the chat's first screen. */
    @retrofit2.http.GET("suggestion")
    suspend fun suggestions(): ArrayList<Any?>

    /** The feedback subjects, at the link registry's "subjects" address. */
    @retrofit2.http.GET
    suspend fun getSubjects(@retrofit2.http.Url url: String): ArrayList<Any?>
}
