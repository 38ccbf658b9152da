package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's OkHttp client settings, as the network module fills them: x connect, y read and z write
 * timeouts in milliseconds, r the connection specs (C is dropped when they change), and the
 * interceptors that a() adds.
 */
public final class b61 {
    public int x = 10_000;
    public int y = 10_000;
    public int z = 10_000;
    public List<zJ> r = new ArrayList<>();
    public Object C;
    public final List<okhttp3.Interceptor> interceptors = new ArrayList<>();

    public b61 a(okhttp3.Interceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    okhttp3.OkHttpClient.Builder okHttp() {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(x, java.util.concurrent.TimeUnit.MILLISECONDS)
                .readTimeout(y, java.util.concurrent.TimeUnit.MILLISECONDS)
                .writeTimeout(z, java.util.concurrent.TimeUnit.MILLISECONDS);
        if (!r.isEmpty()) {
            List<okhttp3.ConnectionSpec> specs = new ArrayList<>();
            for (zJ spec : r) specs.add(spec.spec);
            builder.connectionSpecs(specs);
        }
        for (okhttp3.Interceptor interceptor : interceptors) builder.addInterceptor(interceptor);
        return builder;
    }
}
