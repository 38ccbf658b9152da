package app.core;

public final class SessionFactory {
    public final SessionKey primary;
    public final SessionLoader loader;

    public SessionFactory(SessionKey sessionKey, SessionLoader sessionLoader) {
        this.primary = sessionKey;
        this.loader = sessionLoader;
    }

    /**
     * Each call creates a fresh SessionConfig, so sessions never share one.
     */
    public final SortEntry createSession() {
        SessionConfig sessionConfig = new SessionConfig();
        return new SortEntry(this.loader, false, this.primary, sessionConfig);
    }
}
