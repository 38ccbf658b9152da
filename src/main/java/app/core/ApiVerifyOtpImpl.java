/*
 * Keeps the ApiVerifyOtp it is built with, after NullChecks.checkParameter, in api.
 */
package app.core;

public final class ApiVerifyOtpImpl {
    public final ApiVerifyOtp api;

    public ApiVerifyOtpImpl(ApiVerifyOtp apiVerifyOtp) {
        NullChecks.checkParameter(apiVerifyOtp, "apiVerifyOtp");
        this.api = apiVerifyOtp;
    }
}
