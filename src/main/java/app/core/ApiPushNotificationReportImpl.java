/*
 * Keeps the push-notification report service it is built with in the public field service, after
 * passing it to NullChecks.checkParameter.
 */
package app.core;

public final class ApiPushNotificationReportImpl {
    public final ApiPushNotificationReport service;

    public ApiPushNotificationReportImpl(ApiPushNotificationReport apiPushNotificationReport) {
        NullChecks.checkParameter(apiPushNotificationReport, "apiPushNotificationReport");
        this.service = apiPushNotificationReport;
    }
}
