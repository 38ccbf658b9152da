package app.core;

import com.ixnevia.zigap.model.privacy.ActiveSessionResponse;
import com.ixnevia.zigap.model.privacy.SetAuthorizationRequest;

import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * Each call takes a Continuation and returns Object, the form a suspending function takes in Java.
 * All paths share one versioned prefix.
 */
public interface FinanceAuthApi {
    @GetPath("/api/v1.9/authenticate/session/get-all-active-sessions")
    Object getAllActiveSessions(Continuation<? super ApiResponse<List<ActiveSessionResponse>>> continuation);

    @PostPath("/api/v1.9/authenticate/finance/set-authorization")
    Object setAuthorization(@BodyParam SetAuthorizationRequest setAuthorizationRequest, Continuation<? super ApiResponse<UnitValue>> continuation);

    /**
     * The raw int, list, or string is sent as the whole request body, without a wrapping object.
     */
    @PostPath("/api/v1.9/authenticate/finance/remove-authorization")
    Object removeAuthorization(@BodyParam int authorizationId, Continuation<? super ApiResponse<UnitValue>> continuation);

    @PostPath("/api/v1.9/authenticate/session/terminate-sessions")
    Object terminateSessions(@BodyParam List<Integer> sessionIds, Continuation<? super ApiResponse<UnitValue>> continuation);

    @PostPath("/api/v1.9/authenticate/finance/authorize-pincode")
    Object authorizePincode(@BodyParam String pincode, Continuation<? super ApiResponse<UnitValue>> continuation);

    @PostPath("/api/v1.9/authenticate/finance/authorize-fingerprint")
    Object authorizeFingerprint(@BodyParam String fingerprint, Continuation<? super ApiResponse<UnitValue>> continuation);

    /**
     * This call sends no body.
     */
    @PostPath("/api/v1.9/authenticate/finance/challenge")
    Object challenge(Continuation<? super ApiResponse<FinanceChallenge>> continuation);
}
