// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which no
// registry here serves: a rate limit's counter as its proto gives it (a value), with the builder
// calls the app's code makes.
package com.google.firebase.inappmessaging.internal;

public final class RateLimitProto$Counter {
    private final long value;

    private RateLimitProto$Counter(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public static Builder newBuilder(RateLimitProto$Counter prototype) {
        return new Builder(prototype.value);
    }

    public static final class Builder {
        private long value;

        private Builder(long value) {
            this.value = value;
        }

        public Builder clearValue() {
            value = 0L;
            return this;
        }

        public Builder setValue(long value) {
            this.value = value;
            return this;
        }

        public RateLimitProto$Counter build() {
            return new RateLimitProto$Counter(value);
        }
    }
}
