/*
 * Holds the FinanceAuthApi it is built with, after NullChecks.checkParameter, in service.
 */
package app.core;

public class ApiPrivacyImpl {
    public final FinanceAuthApi service;

    public ApiPrivacyImpl(FinanceAuthApi financeAuthApi) {
        NullChecks.checkParameter(financeAuthApi, "financeAuthApi");
        this.service = financeAuthApi;
    }
}
