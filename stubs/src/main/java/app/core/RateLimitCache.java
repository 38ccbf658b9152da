package app.core;

/**
 * Stand-in for Firebase In-App Messaging's rate limiter client (firebase-inappmessaging, which no
 * registry here serves), as far as the app's code reaches it: the rate limits it keeps cached.
 */
public final class RateLimitCache {
    public MaybeValues cachedLimits;
}
