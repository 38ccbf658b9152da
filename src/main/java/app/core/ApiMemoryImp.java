/*
 * Holds the memory service, passed to NullChecks.checkParameter before being stored.
 */
package app.core;

public final class ApiMemoryImp {
    public final ApiMemory service;

    public ApiMemoryImp(ApiMemory apiMemory) {
        NullChecks.checkParameter(apiMemory, "apiMemory");
        this.service = apiMemory;
    }
}
