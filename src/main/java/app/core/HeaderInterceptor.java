package app.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the signed-in user's access token on each of the app's requests, in Token-Header as the
 * server reads it, unless the request already carries one.
 */
public final class HeaderInterceptor implements fv0 {
    public final NetworkModule module;

    public HeaderInterceptor(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String token = AppPreferences.getString("TOKEN", "");
        if (request.header("Token-Header") == null && token != null && !token.isEmpty()) {
            request = request.newBuilder().header("Token-Header", token).build();
        }
        return chain.proceed(request);
    }
}
