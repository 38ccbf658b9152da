package app.core;

public final class ApiReferralCodeImpl {
    public final ApiReferralCode service;

    public ApiReferralCodeImpl(ApiReferralCode apiReferralCode) {
        NullChecks.checkParameter(apiReferralCode, "apiReferralCode");
        this.service = apiReferralCode;
    }
}
