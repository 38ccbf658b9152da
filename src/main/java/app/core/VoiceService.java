/*
 * Retrofit interface for one suspending POST of a string body to the URL passed as the first
 * argument, returning the whole Response.
 */
package app.core;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;
import kotlin.coroutines.Continuation;

public interface VoiceService {
    @POST
    Object fetchVoice(@Url String authorization, @Body String body, Continuation<? super Response<Object>> continuation);
}
