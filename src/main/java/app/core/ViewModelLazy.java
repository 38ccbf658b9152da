/*
 * Holds two unrelated roles. As a lazy view model, getValue builds androidx's ViewModelLazy from
 * the four stored producers on first read and caches the model. As a request builder, header
 * collects headers and build combines url and those headers into an OkHttp Request.
 */
package app.core;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Two library classes under one name: androidx's ViewModelLazy (the view model class and its store,
 * factory and extras producers; the model is made on the first getValue) and OkHttp's
 * Request.Builder (url, headers, build).
 */
public final class ViewModelLazy implements ValueHolder3 {
    private final Object viewModelClass;
    private final Object storeProducer;
    private final Object factoryProducer;
    private final Object extrasProducer;
    private Object cached;

    public HttpUrl url;
    /**
     * LinkedHashMap keeps the order of first insertion. A repeated name replaces the earlier value
     * instead of adding a second header.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();

    public ViewModelLazy(Object viewModelClass, Object storeProducer, Object factoryProducer, Object extrasProducer) {
        this.viewModelClass = viewModelClass;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }

    public ViewModelLazy(int flags) {
        this(null, null, null, null);
    }

    @Override
    public Object getValue() {
        // Null means the model is not built yet, so a null result would be built again on the next
        // read. The store lookup inside still returns the same model for the same key.
        if (this.cached == null) {
            this.cached = new androidx.lifecycle.ViewModelLazy((KClass) this.viewModelClass,
                    (Function0<ViewModelStore>) this.storeProducer,
                    (Function0<ViewModelProvider.Factory>) this.factoryProducer,
                    (Function0<CreationExtras>) this.extrasProducer).getValue();
        }
        return this.cached;
    }

    public boolean isInitialized() {
        return this.cached != null;
    }

    public ViewModelLazy header(String name, String value) {
        this.headers.put(name, value);
        return this;
    }

    public okhttp3.Request build() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(this.url.url);
        // OkHttp's header() also replaces by name, so each name ends with one value, sent in
        // first-insertion order.
        for (Map.Entry<String, String> header : this.headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder.build();
    }
}
