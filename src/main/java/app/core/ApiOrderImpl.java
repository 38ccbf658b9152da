/*
 * Keeps the PaymentApi it is given, after NullChecks.checkParameter, in service.
 */
package app.core;

public final class ApiOrderImpl {
    public final PaymentApi service;

    public ApiOrderImpl(PaymentApi paymentApi) {
        NullChecks.checkParameter(paymentApi, "paymentApi");
        this.service = paymentApi;
    }
}
