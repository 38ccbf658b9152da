/*
 * Keeps the ApiSendOtp given to it, after NullChecks.checkParameter, as client.
 */
package app.core;

public final class ApiSendOtpImpl {
    public final ApiSendOtp client;

    public ApiSendOtpImpl(ApiSendOtp apiSendOtp) {
        NullChecks.checkParameter(apiSendOtp, "apiSendOtp");
        this.client = apiSendOtp;
    }
}
