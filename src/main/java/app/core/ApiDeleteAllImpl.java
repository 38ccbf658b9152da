/*
 * Holds the delete-everything service, passed to NullChecks.checkParameter before it is stored.
 */
package app.core;

public final class ApiDeleteAllImpl {
    public final ApiDeleteAll service;

    public ApiDeleteAllImpl(ApiDeleteAll apiDeleteAll) {
        NullChecks.checkParameter(apiDeleteAll, "apiDeleteAll");
        this.service = apiDeleteAll;
    }
}
