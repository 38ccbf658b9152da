package core;

import app.core.ApiPrivacyImpl;
import app.core.FinanceAuthApi;

/** The name the network factory gives ApiPrivacyImpl. */
public final class ApiPrivacyImp extends ApiPrivacyImpl {
    public ApiPrivacyImp(FinanceAuthApi apiPrivacy) {
        super(apiPrivacy);
    }
}
