// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which no
// registry here serves: the rate limits as their proto gives them (a counter by each limit's key),
// with the builder calls the app's code makes.
package com.google.firebase.inappmessaging.internal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RateLimitProto$RateLimit {
    private final Map<String, RateLimitProto$Counter> limits;

    private RateLimitProto$RateLimit(Map<String, RateLimitProto$Counter> limits) {
        this.limits = Collections.unmodifiableMap(limits);
    }

    public static Builder newBuilder(RateLimitProto$RateLimit prototype) {
        return new Builder(new LinkedHashMap<>(prototype.limits));
    }

    public static final class Builder {
        private final Map<String, RateLimitProto$Counter> limits;

        private Builder(Map<String, RateLimitProto$Counter> limits) {
            this.limits = limits;
        }

        public Builder putLimits(String key, RateLimitProto$Counter value) {
            limits.put(key, value);
            return this;
        }

        public RateLimitProto$RateLimit build() {
            return new RateLimitProto$RateLimit(new LinkedHashMap<>(limits));
        }
    }
}
