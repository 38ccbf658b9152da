/*
 * Retrofit interface for one suspending GET to the URL passed as the first argument, with a type
 * query, returning ResponseSurpriseMe.
 */
package app.core;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;
import kotlin.coroutines.Continuation;

import com.ixnevia.zigap.model.surprise.ResponseSurpriseMe;

public interface SurpriseMeService {
    @GET
    Object getSurpriseMe(@Url String authorization, @Query("type") String type, Continuation<? super ResponseSurpriseMe> continuation);
}
