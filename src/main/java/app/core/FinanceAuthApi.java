/*
 * Retrofit declarations for listing and terminating active sessions and for the finance
 * authorization endpoints. The trailing Continuation makes each a Kotlin suspend function that
 * resumes with an ApiResponse wrapping the result or UnitValue.
 */
package app.core;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import kotlin.coroutines.Continuation;

import com.ixnevia.zigap.model.privacy.ActiveSessionResponse;
import com.ixnevia.zigap.model.privacy.SetAuthorizationRequest;

import java.util.List;
import kotlin.coroutines.Continuation;

public interface FinanceAuthApi {
    @GET("/api/v1.9/authenticate/session/get-all-active-sessions")
    Object getAllActiveSessions(Continuation<? super ApiResponse<List<ActiveSessionResponse>>> continuation);

    @POST("/api/v1.9/authenticate/finance/set-authorization")
    Object setAuthorization(@Body SetAuthorizationRequest setAuthorizationRequest, Continuation<? super ApiResponse<UnitValue>> continuation);

    /**
     * The id is the whole request body, serialized as a bare value by the configured converter.
     */
    @POST("/api/v1.9/authenticate/finance/remove-authorization")
    Object removeAuthorization(@Body int authorizationId, Continuation<? super ApiResponse<UnitValue>> continuation);

    /**
     * The session ids go in the body as a single list.
     */
    @POST("/api/v1.9/authenticate/session/terminate-sessions")
    Object terminateSessions(@Body List<Integer> sessionIds, Continuation<? super ApiResponse<UnitValue>> continuation);

    /**
     * The pincode string is the entire body.
     */
    @POST("/api/v1.9/authenticate/finance/authorize-pincode")
    Object authorizePincode(@Body String pincode, Continuation<? super ApiResponse<UnitValue>> continuation);

    @POST("/api/v1.9/authenticate/finance/authorize-fingerprint")
    Object authorizeFingerprint(@Body String fingerprint, Continuation<? super ApiResponse<UnitValue>> continuation);

    /**
     * Sends no body; the response carries a FinanceChallenge.
     */
    @POST("/api/v1.9/authenticate/finance/challenge")
    Object challenge(Continuation<? super ApiResponse<FinanceChallenge>> continuation);
}
