package app.core;

import java.util.Collections;
import java.util.List;

import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * The platform defaults of the app's Retrofit: the call adapter that answers ApiResult&lt;T&gt;
 * calls. Retrofit adds its own other defaults (call adapters and converters) itself.
 */
public final class RetrofitDefaults {
    public static final PlatformKey key = null;
    public static final RetrofitDefaults platform = new RetrofitDefaults();

    public List<CallAdapter.Factory> defaultCallAdapters(PlatformKey callbackExecutor) {
        return Collections.singletonList(ApiResultCallAdapterFactory.INSTANCE);
    }

    public List<Converter.Factory> defaultConverters() {
        return Collections.emptyList();
    }
}
