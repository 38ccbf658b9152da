/*
 * Wraps the settings endpoints' service; the constructor runs a parameter check on it first.
 */
package app.core;

public final class ApplicationApi {
    public final ApplicationService service;

    public ApplicationApi(ApplicationService applicationService) {
        NullChecks.checkParameter(applicationService, "apiApplication");
        this.service = applicationService;
    }
}
