package app.core;

/**
 * Stand-in for Firebase In-App Messaging's RateLimit model (firebase-inappmessaging, which no
 * registry here serves): a limit's key, under which its counter is kept.
 */
public final class LimitSpec {
    public final String id;

    public LimitSpec(String id) {
        this.id = id;
    }
}
