package app.core;

import com.ixnevia.zigap.model.refresh_token.RefreshTokenBody;
import com.ixnevia.zigap.model.refresh_token.RefreshTokenResponse;

public interface RefreshTokenApi {
    /**
     * There is no fixed path; each call passes the full URL in url.
     */
    @PostRequest
    Object refreshToken(@UrlParam String url, @BodyParam RefreshTokenBody refreshTokenBody, Continuation2<? super ApiResult<RefreshTokenResponse>> continuation);


}
