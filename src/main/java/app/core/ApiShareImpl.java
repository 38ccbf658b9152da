/*
 * Keeps the ApiShare passed in, after NullChecks.checkParameter, as service.
 */
package app.core;

public final class ApiShareImpl {
    public final ApiShare service;

    public ApiShareImpl(ApiShare apiShare) {
        NullChecks.checkParameter(apiShare, "apiShare");
        this.service = apiShare;
    }
}
