/*
 * Keeps the SubscriptionHistoryApi it is built with in the public field service, after passing it
 * to NullChecks.checkParameter.
 */
package app.core;

public final class ApiSubscriptionHistoryImpl {
    public final SubscriptionHistoryApi service;

    public ApiSubscriptionHistoryImpl(SubscriptionHistoryApi subscriptionHistoryApi) {
        NullChecks.checkParameter(subscriptionHistoryApi, "subscriptionHistoryApi");
        this.service = subscriptionHistoryApi;
    }
}
