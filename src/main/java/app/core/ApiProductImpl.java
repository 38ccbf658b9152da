/*
 * Keeps the ApiProduct service passed in, after NullChecks.checkParameter, as service.
 */
package app.core;

public final class ApiProductImpl {
    public final ApiProduct service;

    public ApiProductImpl(ApiProduct apiProduct) {
        NullChecks.checkParameter(apiProduct, "apiProduct");
        this.service = apiProduct;
    }
}
