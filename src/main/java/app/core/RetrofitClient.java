/*
 * Builds one Retrofit from an OkHttp client, the base URL's url and the given factories, and then
 * makes service implementations from it.
 */
package app.core;

import java.util.List;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** The app's Retrofit: makes its service interfaces from the client, base URL and factories given. */
public class RetrofitClient {
    public final Retrofit retrofit;

    public RetrofitClient(okhttp3.OkHttpClient client, HttpUrl baseUrl, List<?> converters, List<?> callAdapters) {
        Retrofit.Builder builder = new Retrofit.Builder().client(client).baseUrl(baseUrl.url);
        // Factories are added in list order, and Retrofit asks them in that order; an element that
        // is not the right factory type fails its cast here.
        for (Object factory : converters) builder.addConverterFactory((Converter.Factory) factory);
        for (Object factory : callAdapters) builder.addCallAdapterFactory((CallAdapter.Factory) factory);
        this.retrofit = builder.build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
