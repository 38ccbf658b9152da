package app.core;

import java.util.List;

/** The app's Retrofit, as NetworkModule builds it. */
public final class Ju1 extends RetrofitClient {
    public Ju1(AsrClient client, HttpUrl baseUrl, List<?> converters, List<?> callAdapters) {
        super(client, baseUrl, converters, callAdapters);
    }
}
