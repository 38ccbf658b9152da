package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds an {@link HttpUrl}: hands on to OkHttp's {@link okhttp3.HttpUrl.Builder}.
 */
public final class HttpUrlBuilder {
    private okhttp3.HttpUrl.Builder builder;

    public HttpUrlBuilder() {
        this.builder = new okhttp3.HttpUrl.Builder();
    }

    public HttpUrlBuilder(okhttp3.HttpUrl.Builder builder) {
        this.builder = builder;
    }

    /**
     * Parses input, resolved against base when base is given. Throws IllegalArgumentException when
     * input is not a well-formed http or https URL.
     */
    public HttpUrlBuilder parse(HttpUrl base, String input) {
        okhttp3.HttpUrl parsed = base == null ? okhttp3.HttpUrl.get(input) : base.url.resolve(input);
        if (parsed == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
        this.builder = parsed.newBuilder();
        return this;
    }

    public HttpUrlBuilder addQueryParameter(String name, String value) {
        this.builder.addQueryParameter(name, value);
        return this;
    }

    public HttpUrl build() {
        return new HttpUrl(this.builder.build());
    }

    /**
     * The controller of a ConcatenatedAdapter's nested adapters, under the name their observer
     * (AdapterObserverDispatcher kind 3) gives it: parent is the ConcatenatedAdapter.
     */
    public Object parent;

    /** Where the wrapper's first item stands in the parent's list: the counts of the adapters before it. */
    public int offsetOf(AdapterWrapper wrapper) {
        int offset = 0;
        for (RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter : ((ConcatenatedAdapter) parent).adapter.getAdapters()) {
            if (adapter == wrapper.inner) return offset;
            offset += adapter.getItemCount();
        }
        throw new IllegalArgumentException("Cannot find wrapper for " + wrapper.inner);
    }

    /**
     * The served ConcatAdapter works out its restoration policy from its nested adapters itself,
     * through its own observers, and lets no caller set it: nothing is left to do here.
     */
    public void updateRestorationPolicy() {
    }
}
