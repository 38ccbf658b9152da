package app.core;

public final class ApiReferralCodeImpl {
    public final ApiReferralCode service;

    public ApiReferralCodeImpl(ApiReferralCode apiReferralCode) {
        NullChecks.checkParameter(apiReferralCode, "apiReferralCode");
        this.service = apiReferralCode;
    }

    /** The service under the names ReferrerCodeFetcher (api) and ReferredPersonsFetcher (referralService) read it by. */
    public final ApiReferralCode getApi() {
        return service;
    }

    public final ApiReferralCode getReferralService() {
        return service;
    }
}
