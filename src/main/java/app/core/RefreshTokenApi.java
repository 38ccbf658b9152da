/*
 * Retrofit endpoint that POSTs a refresh-token body to a URL supplied on each call. It resumes the
 * coroutine with an ApiResult holding the response.
 */
package app.core;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;
import kotlin.coroutines.Continuation;

import com.ixnevia.zigap.model.refresh_token.RefreshTokenBody;
import com.ixnevia.zigap.model.refresh_token.RefreshTokenResponse;

public interface RefreshTokenApi {
    @POST
    Object refreshToken(@Url String url, @Body RefreshTokenBody refreshTokenBody, Continuation<? super ApiResult<RefreshTokenResponse>> continuation);


}
