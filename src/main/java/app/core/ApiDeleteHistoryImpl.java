/*
 * Holds the chat-history deletion service, passed to NullChecks.checkParameter before it is
 * stored.
 */
package app.core;

public final class ApiDeleteHistoryImpl {
    public final ApiDeleteHistory service;

    public ApiDeleteHistoryImpl(ApiDeleteHistory apiDeleteHistory) {
        NullChecks.checkParameter(apiDeleteHistory, "apiDeleteHistory");
        this.service = apiDeleteHistory;
    }
}
