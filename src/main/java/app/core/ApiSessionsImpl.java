/*
 * Holds the ApiSessions service it is built with, after NullChecks.checkParameter, in service.
 */
package app.core;

public final class ApiSessionsImpl {
    public final ApiSessions service;

    public ApiSessionsImpl(ApiSessions apiSessions) {
        NullChecks.checkParameter(apiSessions, "apiSessions");
        this.service = apiSessions;
    }
}
