package app.core;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/** Logs the app's HTTP traffic at level b (0 none, 1 request and response lines, 2 headers, 3 bodies). */
public final class wp0 implements fv0 {
    public int b;
    private final HttpLoggingInterceptor logger = new HttpLoggingInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        logger.setLevel(HttpLoggingInterceptor.Level.values()[b]);
        return logger.intercept(chain);
    }
}
