/*
 * Declares the contact calls in two styles: fixed paths such as contact and contact/{id}, resolved
 * against the Retrofit client's base URL, and @Url methods that take a full link instead. Each
 * suspends and returns Retrofit's Response, so an error status arrives as a response rather than
 * an exception.
 */
package app.core

import com.ixnevia.zigap.model.contact.ContactBodyUpdate
import com.ixnevia.zigap.model.contact.ContactsBodySend
import com.ixnevia.zigap.model.contact.ContactsListResponse
import com.ixnevia.zigap.model.contact.ContactsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/** The server's contact calls; url is the registry's "contact" (or "deleteAllContacts") link. */
interface ApiContact {
    @POST("contact")
    suspend fun sendContacts(@Body send: ContactsBodySend): Response<ContactsResponse>

    /**
     * from and to are sent as query parameters, and a null search is left out of the query by
     * Retrofit.
     */
    @GET
    suspend fun getContacts(
        @Url url: String,
        @Query("search") search: String?,
        @Query("from") from: Int,
        @Query("to") to: Int
    ): Response<ContactsListResponse>

    @HTTP(method = "DELETE", path = "contact", hasBody = true)
    suspend fun deleteContacts(@Body ids: ArrayList<Int>): Response<ContactsResponse>

    @PUT("contact")
    suspend fun updateContact(@Body body: ContactBodyUpdate): Response<ContactsResponse>

    @GET("contact/{id}")
    suspend fun getContact(@Path("id") id: Int): Response<ContactsListResponse.ResponseContactsListItem>

    @DELETE
    suspend fun deleteAllContacts(@Url url: String): Response<ContactsResponse>

    /** The same calls on the registry's link, as the contact helpers make them. */
    @PUT
    suspend fun updateContact(@Url url: String, @Body body: ContactBodyUpdate): Response<ContactsResponse>

    @POST
    suspend fun sendContacts(@Url url: String, @Body send: ContactsBodySend): Response<ContactsResponse>

    @GET
    suspend fun fetchLink(@Url url: String): Response<ContactsListResponse.ResponseContactsListItem>
}
