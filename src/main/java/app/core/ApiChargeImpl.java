/*
 * Holds the mobile-charge service, passed to NullChecks.checkParameter before being stored.
 */
package app.core;

public final class ApiChargeImpl {
    public final ApiCharge service;

    public ApiChargeImpl(ApiCharge apiCharge) {
        NullChecks.checkParameter(apiCharge, "apiCharge");
        this.service = apiCharge;
    }
}
