package app.core;

import java.util.HashMap;
import java.util.Map;

/** Resolved typefaces by request: the first lookup of a request runs the resolver, later ones reuse its result. */
public final class FontResultCache {
    private final OneArgFunction resolver;
    private final Map<FontLookupRequest, ValueState> results = new HashMap<>();

    public FontResultCache(OneArgFunction resolver) {
        this.resolver = resolver;
    }

    public synchronized ValueState resolve(FontLookupRequest request) {
        ValueState found = results.get(request);
        if (found == null) {
            Object value = resolver.invoke(request);
            found = () -> value;
            results.put(request, found);
        }
        return found;
    }
}
